/*
 * Reacts to a submit result in the form detail info fragment. TextHelper.checkFlowFormResult
 * receives the fragment and the result and selects the branch. A success shows a toast, turns on
 * loading, triggers reloadFormOnly on the view model, and then posts EventData(1, null) on
 * EventBus under a key derived from the query parameter. A failure shows its message in a centered
 * icon toast, but only when toasts are enabled and the text is non-empty.
 */
package app.flow.detail.info;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import app.config.AppConfig;
import app.ext.CommonExtKt;
import app.support.outline.text.TextHelper;
import app.bus.EventBus;
import com.mitara.base.bean.EventData;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.FormQueryParameter;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment;

public final class FormInfoSubmitObserverAlt implements Observer<HttpResult> {

    public final FlowFormDetailInfoFragment fragment;

    @Override
    public void onChanged(HttpResult result) {
        if (TextHelper.checkFlowFormResult(fragment, "this$0", result)) {
            CommonExtKt.showToast(CommonExtKt.getString(R.string.operate_successfully));
            // The loading indicator is switched on immediately before the form reload starts, so
            // it is visible while that reload runs.
            fragment.showLoading();
            fragment.getViewModel().reloadFormOnly();
            FormQueryParameter param = fragment.getViewModel().queryParameter;
            // The key combines appId, formCode, an empty string and "1". If the query parameter is
            // null, the StringBuilder contains "null" and formCode is passed as null.
            final String eventKey = TextHelper.join(new StringBuilder()
                    .append(param == null ? null : param.getAppId()),
                    param == null ? null : param.getFormCode(), "", "1");
            EventBus.INSTANCE.post(eventKey, new EventData(1, null));
        } else {
            String msg = result.getMsg();
            if (AppConfig.isToastEnabled() && msg != null && msg.length() != 0) {
                TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        }
    }

    public FormInfoSubmitObserverAlt(FlowFormDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

}
