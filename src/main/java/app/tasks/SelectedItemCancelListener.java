package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Queue entry of addOnSuccessListener: runs the listener on its executor with the result when the
 * task succeeded; a failed or cancelled task does not call it.
 */
public final class SelectedItemCancelListener<TResult> implements TaskBase<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    public OnSuccessListener<? super TResult> listener;

    public SelectedItemCancelListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull final Task<TResult> task) {
        if (!task.isSuccessful() || task.isCanceled()) {
            return;
        }
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(() -> {
            synchronized (lock) {
                if (listener != null) {
                    listener.onSuccess(task.getResult());
                }
            }
        });
    }
}
