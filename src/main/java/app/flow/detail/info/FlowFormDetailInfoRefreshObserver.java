/*
 * Reacts to an HttpResult emitted for the flow form detail info fragment. When
 * TextHelper.checkFlowFormResult accepts the result, it shows a success toast, puts the fragment
 * into its loading state, asks the view model to refresh, then posts EventData(1, null) on
 * EventBus under a key derived from the view model's query parameter. Otherwise the server message
 * may be shown as a centered icon toast.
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

public final class FlowFormDetailInfoRefreshObserver implements Observer {

    public final FlowFormDetailInfoFragment fragment;

    public FlowFormDetailInfoRefreshObserver(FlowFormDetailInfoFragment fragment) {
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
            // Read after refresh(), so the key uses whatever parameter the view model holds at
            // that point; when it is null, StringBuilder.append(Object) writes the text "null".
            FormQueryParameter parameter = fragment.getViewModel().queryParameter;
            // Event key built from the form's app id and form code
            String key = TextHelper.join(new StringBuilder()
                    .append(parameter == null ? (Object) null : (Object) parameter.getAppId()),
                    parameter == null ? null : parameter.getFormCode(), "", "1");
            EventBus eventDispatcher = EventBus.INSTANCE;
            eventDispatcher.post(key, new EventData(1, null));
        } else {
            String msg = result.getMsg();
            // Failure stays silent unless toasts are allowed and msg is non-null and non-empty.
            if (AppConfig.canShowToast() && !(msg == null || msg.length() == 0)) {
                TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        }
    }
}
