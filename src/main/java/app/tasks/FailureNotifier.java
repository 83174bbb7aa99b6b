/*
 * Executor-scheduled step that passes the task's exception to the owner's failure listener while
 * holding the owner's lock.
 */
package app.tasks;

import java.util.Objects;

public final class FailureNotifier implements Runnable {

    public final OnFailureCompletion owner;
    public final Task task;

    public FailureNotifier(OnFailureCompletion owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                Exception exception = task.getException();
                // Precondition: the task must have failed; a task without an exception makes this
                // throw NullPointerException.
                Objects.requireNonNull(exception, "null reference");
                owner.listener.onFailure(exception);
            }
            return;
        }
    }
}
