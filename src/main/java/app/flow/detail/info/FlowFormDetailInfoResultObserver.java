/*
 * Handles an HttpResult for a flow form detail action without reloading the screen. When
 * TextHelper.checkFlowFormResult accepts it, a success toast is shown and FormEventsKt posts two
 * form events built from the view model's current query parameter, postFormEventOne before
 * postFormEventTwo. Otherwise the server message is shown as a centered icon toast, only when
 * AppConfig.canShowToast() allows it and the message has text.
 */
package app.flow.detail.info;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment;

import app.support.outline.text.TextHelper;
import app.ext.CommonExtKt;
import app.config.AppConfig;
import app.form.cache.FormEventsKt;

public final class FlowFormDetailInfoResultObserver implements Observer {

    public final FlowFormDetailInfoFragment fragment;

    public FlowFormDetailInfoResultObserver(FlowFormDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final FlowFormDetailInfoFragment fragment = this.fragment;
        // Any emitted value that is not an HttpResult throws ClassCastException here.
        final HttpResult result = (HttpResult) o;
        if (TextHelper.checkFlowFormResult(fragment, "this$0", result)) {
            CommonExtKt.showToast(CommonExtKt.getString(R.string.operate_successfully));
            FormEventsKt.postFormEventOne(fragment.getViewModel().queryParameter);
            FormEventsKt.postFormEventTwo(fragment.getViewModel().queryParameter);
        } else {
            String msg = result.getMsg();
            if (AppConfig.canShowToast() && !(msg == null || msg.length() == 0)) {
                TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        }
    }
}
