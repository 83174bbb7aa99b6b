package app.signin.client;

import android.os.Handler;

/**
 * Forwards background state changes to the owner's handler.
 */
public final class BackgroundStateForwarder implements BackgroundStateMonitor.Listener {
    public final LegacyConnectionFailedListener owner;

    public BackgroundStateForwarder(final LegacyConnectionFailedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackgroundStateChanged(final boolean isInBackground) {
        // Post the new state to the owner's handler as message 1
        Handler handler = this.owner.handler;
        // The boolean is boxed into the message's obj field, so the handler must read it from obj,
        // not from arg1.
        handler.sendMessage(handler.obtainMessage(1, isInBackground));
    }
}
