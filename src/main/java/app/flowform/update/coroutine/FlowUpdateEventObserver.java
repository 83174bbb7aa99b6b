/*
 * Handles the result of a form update request for FlowFormUpdateActivity. The loading indicator is
 * hidden first. On success it shows a submitted toast, posts an event keyed by the form's app id
 * and form code so listeners can react, and finishes the activity. On failure the screen stays
 * open, and the server message is shown as a centered icon toast, but only when AppConfig.key() is
 * true and the message is non-empty.
 */
package app.flowform.update.coroutine;

import app.config.AppConfig;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.FormQueryParameter;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.flow.action.update.FlowFormUpdateActivity;
import com.mitara.base.bean.EventData;
import app.bus.EventBus;
import app.support.outline.text.TextHelper;
import app.ext.CommonExtKt;

public final class FlowUpdateEventObserver implements Observer {
    public final FlowFormUpdateActivity activity;

    public FlowUpdateEventObserver(FlowFormUpdateActivity flowFormUpdateActivity) {
        this.activity = flowFormUpdateActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FlowFormUpdateActivity activity = this.activity;
        // The raw Observer hands over an Object, so anything other than an HttpResult fails with
        // ClassCastException here.
        HttpResult httpResult = (HttpResult) obj;
        activity.dismissLoading();
        if (httpResult.isSuccessful()) {
            CommonExtKt.showToast(CommonExtKt.getString(R.string.submit_successfully));
            FormQueryParameter formQueryParameter = activity.getViewModel().getFormParameter();
            // A missing form parameter still yields a key, built with null for both the app id and
            // the form code.
            String join = TextHelper.join(new StringBuilder().append(formQueryParameter == null ? null : formQueryParameter.getAppId()), formQueryParameter != null ? formQueryParameter.getFormCode() : null, "", "1");
            EventBus.INSTANCE.post(join, new EventData(1, null));
            activity.finish();
            return;
        }
        String msg = httpResult.getMsg();
        if (AppConfig.key()) {
            if (msg != null && msg.length() != 0) {
                TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        }
    }
}
