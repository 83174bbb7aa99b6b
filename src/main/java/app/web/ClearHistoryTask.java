/*
 * Clears the host web view's back and forward history when run.
 */
package app.web;

public final class ClearHistoryTask implements Runnable {
    public final JsBridge host;

    public ClearHistoryTask(JsBridge host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.getWebView().clearHistory();
    }
}
