/*
 * Handler subclass that only forwards a looper, and optionally a callback, to Handler's
 * constructors.
 */
package app.signin.ipc.core;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
