/*
 * Observes an HttpResult for the form detail info fragment. Success is judged by
 * TextHelper.checkFlowFormResult from the fragment and the result. A passing result shows a
 * success toast and posts form event one, then form event two, each with the view model's query
 * parameter. A failing result shows its message as a centered icon toast if toasts are enabled.
 */
package app.flow.detail.info;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import app.config.AppConfig;
import app.ext.CommonExtKt;
import app.support.outline.text.TextHelper;
import app.form.cache.FormEventsKt;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment;

public final class FormInfoResultObserverB implements Observer<HttpResult> {

    public final FlowFormDetailInfoFragment fragment;

    @Override
    public void onChanged(HttpResult result) {
        if (TextHelper.checkFlowFormResult(fragment, "this$0", result)) {
            CommonExtKt.showToast(CommonExtKt.getString(R.string.operate_successfully));
            FormEventsKt.postFormEventOne(fragment.getViewModel().queryParameter);
            FormEventsKt.postFormEventTwo(fragment.getViewModel().queryParameter);
        } else {
            String msg = result.getMsg();
            // The message must be non-null and non-empty, and toasts must be enabled in AppConfig,
            // before anything is shown.
            if (AppConfig.isToastEnabled() && msg != null && msg.length() != 0) {
                TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        }
    }

    public FormInfoResultObserverB(FlowFormDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

}
