/*
 * Applies a continuation to the finished task on the executor's thread and completes the derived
 * task with the returned value or the exception thrown.
 */
package app.tasks;

public final class ContinueWithRunnable implements Runnable {

  public final ContinueWithCompletion dispatcher;
  public final Task task;

  public ContinueWithRunnable(ContinueWithCompletion dispatcher, Task task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public final void run() {
    // A cancelled antecedent cancels the derived task without calling the continuation.
    if (task.isCanceled()) {
      dispatcher.resultTask.trySetCancelled();
      return;
    }
    Object result;
    try {
      result = dispatcher.continuation.apply(task);
    } catch (WrappedTaskException e) {
      if (e.getCause() instanceof Exception) {
        dispatcher.resultTask.setException((Exception) e.getCause());
      } else {
        dispatcher.resultTask.setException(e);
      }
      return;
    } catch (Exception e) {
      dispatcher.resultTask.setException(e);
      return;
    }
    dispatcher.resultTask.setResult(result);
  }
}
