/*
 * Empties the host web view's cache when run; true also removes disk files.
 */
package app.web;

public final class ClearWebCacheTask implements Runnable {
    public final JsBridge host;

    public ClearWebCacheTask(JsBridge host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.getWebView().clearCache(true);
    }
}
