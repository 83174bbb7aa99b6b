/*
 * Keeps only failed completions and hands them, with this entry, to FailureNotifier on the
 * executor; a listener set to null stops any further posts.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** The failure entry of a task: when the task failed (not canceled), FailureNotifier tells the listener. */
public final class OnFailureCompletion<TResult> implements TaskBase<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    public OnFailureListener listener;

    public OnFailureCompletion(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(@NonNull Task<TResult> task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        // The listener is checked under lock, but the lock is released before execute is called,
        // so the posted notifier runs outside this check.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new FailureNotifier(this, task));
    }
}
