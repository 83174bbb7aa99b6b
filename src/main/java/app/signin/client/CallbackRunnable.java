package app.signin.client;

/**
 * A {@link Runnable} that calls {@link SelectedItemClickListener#notifyCallbacks()} on its owner.
 */
public final class CallbackRunnable implements Runnable {
    /**
     * Held strongly, so a queued runnable keeps its owner reachable until it runs.
     */
    public final SelectedItemClickListener owner;

    public CallbackRunnable(SelectedItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.notifyCallbacks();
    }
}
