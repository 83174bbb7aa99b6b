/*
 * Finishes a successful sign-confirm operation. It hides the loading indicator, shows an
 * operation-successful toast, and posts two form events from the view model's query parameter so
 * other screens can refresh before this activity closes. A failed HttpResult leaves the activity
 * in place, and its message is toasted only when AppConfig.key() is true and the text is
 * non-empty.
 */
package app.form.signconfirm.observers;

import app.config.AppConfig;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.flow.action.operate.signConfirm.FlowFormSignConfirmOperateActivity;
import app.ext.CommonExtKt;
import app.form.cache.FormEventsKt;
import app.support.outline.text.TextHelper;

public final class SignConfirmSuccessObserver implements Observer {
    public final FlowFormSignConfirmOperateActivity activity;

    public SignConfirmSuccessObserver(FlowFormSignConfirmOperateActivity flowFormSignConfirmOperateActivity) {
        this.activity = flowFormSignConfirmOperateActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FlowFormSignConfirmOperateActivity activity = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        activity.dismissLoading();
        if (httpResult.isSuccessful()) {
            CommonExtKt.showToast(CommonExtKt.getString(R.string.operate_successfully));
            FormEventsKt.postFormEventOne(activity.getViewModel().getFormQueryParameter());
            FormEventsKt.postFormEventTwo(activity.getViewModel().getFormQueryParameter());
            // finish() runs only after both events are posted, and the early return keeps the
            // failure path from running.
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
