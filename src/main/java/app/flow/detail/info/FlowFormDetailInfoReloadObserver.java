/*
 * Handles an HttpResult emitted for the flow form detail info fragment. If
 * TextHelper.checkFlowFormResult accepts it, the fragment shows a success toast and its loading
 * state, the view model is told to refresh, and EventBus receives EventData(1, null) under a key
 * built from the query parameter. A rejected result only surfaces its message, as a centered icon
 * toast, when toasts are enabled.
 */
package app.flow.detail.info;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.FormQueryParameter;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment;

import app.support.outline.text.TextHelper;
import app.ext.CommonExtKt;
import app.config.AppConfig;
import app.bus.EventBus;
import com.mitara.base.bean.EventData;

public final class FlowFormDetailInfoReloadObserver implements Observer {

    public final FlowFormDetailInfoFragment fragment;

    public FlowFormDetailInfoReloadObserver(FlowFormDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final FlowFormDetailInfoFragment fragment = this.fragment;
        // Any emitted value that is not an HttpResult throws ClassCastException here.
        final HttpResult result = (HttpResult) o;
        if (TextHelper.checkFlowFormResult(fragment, "this$0", result)) {
            CommonExtKt.showToast(CommonExtKt.getString(R.string.operate_successfully));
            fragment.showLoading();
            fragment.getViewModel().refresh();
            // Taken after refresh(), so the key reflects the parameter held at that moment; a null
            // parameter makes StringBuilder.append(Object) write "null", e.g. appId "A7" yields
            // "A7" but no parameter yields "null".
            FormQueryParameter parameter = fragment.getViewModel().queryParameter;
            // Event key built from the form's app id and form code
            String key = TextHelper.join(new StringBuilder()
                    .append(parameter == null ? (Object) null : (Object) parameter.getAppId()),
                    parameter == null ? null : parameter.getFormCode(), "", "1");
            EventBus eventDispatcher = EventBus.INSTANCE;
            eventDispatcher.post(key, new EventData(1, null));
        } else {
            String msg = result.getMsg();
            // Nothing is shown when toasts are disabled or the message is null or empty.
            if (AppConfig.canShowToast() && !(msg == null || msg.length() == 0)) {
                TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        }
    }
}
