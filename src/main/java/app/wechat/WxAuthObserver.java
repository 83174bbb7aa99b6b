/*
 * LiveData observer for WeChat auth responses: it forwards the code from a SendAuth response to
 * the callback, or null when the observed value is null.
 */
package app.wechat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WxAuthObserver implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 cb = callback;
        Intrinsics.checkNotNullParameter(cb, "$callback");
        // Values that are neither null nor a BaseResp are ignored, and the callback is not called
        // for them.
        if (value == null ? true : value instanceof BaseResp) {
            SendAuth.Resp resp = (SendAuth.Resp) value;
            cb.invoke(resp == null ? null : resp.code);
        }
    }

    public WxAuthObserver(Function1 callback) {
        this.callback = callback;
    }
}
