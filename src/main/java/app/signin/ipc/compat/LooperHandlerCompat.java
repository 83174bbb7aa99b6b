/*
 * Handler subclass that only passes a looper, and optionally a callback, to the matching Handler
 * constructor.
 */
package app.signin.ipc.compat;

import android.os.Handler;
import android.os.Looper;

public class LooperHandlerCompat extends Handler {
    public LooperHandlerCompat(Looper looper) {
        super(looper);
    }

    public LooperHandlerCompat(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
