/*
 * Handles the HttpResult of a submit made from the child-flow detail activity. It always hides the
 * loading indicator first. On success it shows a success toast, posts EventData(1, null) on
 * EventBus under a key built from the view model's query parameter, and finishes the activity. On
 * failure it shows the server message as a centered icon toast, but only when toasts are enabled
 * and the message is non-empty.
 */
package app.flow.detail.child;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import app.bus.EventBus;
import app.config.AppConfig;
import app.ext.CommonExtKt;
import app.support.outline.text.TextHelper;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.FormQueryParameter;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.flow.detail.child.FlowFormChildFlowDetailActivity;
import com.mitara.base.bean.EventData;

public final class ChildFlowSubmitObserver implements Observer<HttpResult> {

    public final FlowFormChildFlowDetailActivity activity;

    @Override
    public void onChanged(HttpResult result) {
        activity.dismissLoading();
        if (result.isSuccessful()) {
            CommonExtKt.showToast(CommonExtKt.getString(R.string.operate_successfully));
            FormQueryParameter param = activity.getViewModel().queryParameter;
            // The key is built from appId, formCode, an empty string and "1". If the query
            // parameter is null, StringBuilder.append(null) writes the text "null", and a null
            // formCode is passed in.
            final String eventKey = TextHelper.join(new StringBuilder()
                    .append(param == null ? null : param.getAppId()),
                    param == null ? null : param.getFormCode(), "", "1");
            EventBus.INSTANCE.post(eventKey, new EventData(1, null));
            // The activity is finished only on success, so after a failed submit it stays open and
            // the user can try again.
            activity.finish();
        } else {
            String msg = result.getMsg();
            if (AppConfig.isToastEnabled() && msg != null && msg.length() != 0) {
                TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        }
    }

    public ChildFlowSubmitObserver(FlowFormChildFlowDetailActivity activity) {
        this.activity = activity;
    }

}
