/*
 * Deferred task that closes a popup and then passes the stored WebSocket and socket info to a
 * two-argument callback.
 */
package app.form.cache;

import okhttp3.WebSocket;

import com.lxj.xpopup.core.BasePopupView;
import com.norvivex.slm.bean.AutoSocketInfo;

import kotlin.jvm.functions.Function2;

public final class SocketMessageRunnable implements Runnable {
    public final BasePopupView view;
    public final Function2 function;
    public final WebSocket webSocket;
    public final AutoSocketInfo info;

    public SocketMessageRunnable(BasePopupView view, Function2 function, WebSocket webSocket, AutoSocketInfo info) {
        this.view = view;
        this.function = function;
        this.webSocket = webSocket;
        this.info = info;
    }

    @Override
    public final void run() {
        // The popup is dismissed before the callback runs, so the callback starts with it already
        // gone.
        view.dismiss();
        function.invoke(webSocket, info);
    }
}
