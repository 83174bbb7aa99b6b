/*
 * Turns a completion into a success callback: only a successful task is forwarded, and its result
 * is read and delivered on the executor.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** The success entry of a task: posts the result to its listener when the task succeeded. */
public final class OnSuccessCompletion<TResult> implements TaskBase<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    public OnSuccessListener<? super TResult> listener;

    public OnSuccessCompletion(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(@NonNull Task<TResult> task) {
        if (!task.isSuccessful()) {
            return;
        }
        // Unlike the failure entry, both the null check and the onSuccess call run on the executor
        // while holding lock, so a listener set to null before the runnable runs is never called.
        executor.execute(() -> {
            synchronized (lock) {
                if (listener != null) {
                    listener.onSuccess(task.getResult());
                }
            }
        });
    }
}
