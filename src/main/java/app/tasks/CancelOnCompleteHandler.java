/*
 * Queue entry that, when the task completes as cancelled, schedules a CancelNotifier on the chosen
 * executor; success and failure are ignored.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class CancelOnCompleteHandler<TResult> implements TaskBase<TResult> {

    public final Object lock;
    public final Executor executor;
    /**
     * Not final, so it is read only under lock.
     */
    public OnCanceledListener listener;

    public CancelOnCompleteHandler(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        if (task.isCanceled()) {
            // A null listener skips scheduling; CancelNotifier checks again when it actually runs
            // on the executor.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }

            executor.execute(new CancelNotifier(this));
        }
    }
}
