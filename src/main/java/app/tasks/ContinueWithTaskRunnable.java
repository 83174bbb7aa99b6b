/*
 * Applies a continuation that returns another task, then subscribes the owner to that task's
 * success, failure and cancellation; the antecedent's cancellation does not skip the continuation
 * here.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ContinueWithTaskRunnable implements Runnable {

    public final ContinueWithTaskCompletion owner;
    public final Task task;

    public ContinueWithTaskRunnable(ContinueWithTaskCompletion owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task result;
        try {
            result = (Task) owner.continuation.apply(task);
        } catch (WrappedTaskException e) {
            if (e.getCause() instanceof Exception) {
                owner.resultTask.setException((Exception) e.getCause());
            } else {
                owner.resultTask.setException(e);
            }
            return;
        } catch (Exception e) {
            owner.resultTask.setException(e);
            return;
        }
        // A null task fails resultTask with NullPointerException instead of throwing on the
        // executor's thread.
        if (result == null) {
            owner.resultTask.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        // DIRECT runs the owner's callbacks inline on whichever thread drains the returned task's
        // queue.
        Executor executor = TaskExecutors.DIRECT;
        result.addOnSuccessListener(executor, owner);
        result.addOnFailureListener(executor, owner);
        result.addOnCanceledListener(executor, owner);
    }
}
