/*
 * Handler subclass that only forwards a looper, and optionally a callback, to Handler's
 * constructors.
 */
package app.signin.ipc.remote;

import android.os.Handler;
import android.os.Looper;

public class LooperHandlerRemote extends Handler {
    public LooperHandlerRemote(Looper looper) {
        super(looper);
    }

    public LooperHandlerRemote(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
