package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Queue entry of addOnCompleteListener: runs the listener on its executor (CompleteNotifier) with
 * the task, whatever the outcome.
 */
public final class WorkOrderItemClickListener<TResult> implements TaskBase<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    public OnCompleteListener<TResult> listener;

    public WorkOrderItemClickListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CompleteNotifier(this, task));
    }
}
