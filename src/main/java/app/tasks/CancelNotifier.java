/*
 * Executor-scheduled step that calls the owning handler's cancel listener while holding that
 * handler's lock.
 */
package app.tasks;

public final class CancelNotifier implements Runnable {

    public final CancelOnCompleteHandler owner;

    public CancelNotifier(CancelOnCompleteHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            // Re-checked here because this runs later than the check in onComplete.
            if (owner.listener != null) {
                owner.listener.onCanceled();
            }
            return;
        }
    }
}
