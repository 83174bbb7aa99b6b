/*
 * Executor-scheduled step that passes the completed task to the owner's complete listener, holding
 * the owner's lock during the call and skipping it when the listener is null.
 */
package app.tasks;

public final class CompleteNotifier implements Runnable {

    public final OnCompleteCompletion owner;
    public final Task task;

    public CompleteNotifier(OnCompleteCompletion owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                this.owner.listener.onComplete(task);
            }
            return;
        }
    }
}
