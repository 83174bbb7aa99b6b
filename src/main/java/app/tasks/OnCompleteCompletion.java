package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** The complete entry of a task: whatever the outcome, CompleteNotifier hands the task to the listener. */
public final class OnCompleteCompletion<TResult> implements TaskBase<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    public OnCompleteListener<TResult> listener;

    public OnCompleteCompletion(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(@NonNull Task<TResult> task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CompleteNotifier(this, task));
    }
}
