/*
 * Handler subclass that only binds to the given looper.
 */
package app.signin.ipc.dynamic;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandlerDynamic extends Handler {

    public LooperHandlerDynamic(Looper looper) {
        super(looper);
    }
}
