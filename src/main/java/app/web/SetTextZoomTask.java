/*
 * Applies a text zoom percentage, fixed at construction, to the host web view when run; 100 means
 * normal size.
 */
package app.web;

public final class SetTextZoomTask implements Runnable {
    public final JsBridge host;
    public final int textZoom;

    public SetTextZoomTask(JsBridge host, int textZoom) {
        this.host = host;
        this.textZoom = textZoom;
    }

    @Override
    public final void run() {
        this.host.getWebView().getSettings().setTextZoom(this.textZoom);
    }
}
