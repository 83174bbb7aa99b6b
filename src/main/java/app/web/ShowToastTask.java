package app.web;

import app.res.ids.CollectionUtils.ViewUtils;

/**
 * Shows the page's toast on the main thread, with the message fixed when the task is built.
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
        ViewUtils.showToast(this.message);
    }
}
