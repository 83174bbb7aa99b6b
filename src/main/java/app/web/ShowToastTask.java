package app.web;

/**
 * Defers host.toast, with the message fixed when the task is built.
 */
public final class ShowToastTask implements Runnable {
    public final JsBridge host;
    public final String message;

    public ShowToastTask(JsBridge host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public final void run() {
        this.host.toast(this.message);
    }
}
