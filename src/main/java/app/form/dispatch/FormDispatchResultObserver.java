/*
 * Handles the result of a dispatch operation, with loading always hidden first. On success, it
 * shows a success toast and posts both form events with the view model's query parameter. It then
 * finishes the screen when the button's click type is 2. Otherwise it passes the button, data id
 * and query parameter to FormAutoBuildButtonLayout.handleButtonClick, with FinishOperateLambda, a
 * no-op error handler and FinishOperateCallback.
 */
package app.form.dispatch;

import app.support.outline.text.TextHelper;
import app.ext.CommonExtKt;
import app.form.cache.FormEventsKt;
import app.config.AppConfig;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.LowCodeFunctionButton;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.FormAutoBuildButtonLayout;
import com.norvivex.slm.ui.form.auto.dispatch.FormDispatchOperateActivity;

public final class FormDispatchResultObserver implements Observer {
    public final FormDispatchOperateActivity activity;

    public FormDispatchResultObserver(FormDispatchOperateActivity formDispatchOperateActivity) {
        this.activity = formDispatchOperateActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FormDispatchOperateActivity formDispatchOperateActivity = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        formDispatchOperateActivity.hideLoading();
        // On failure, the server message goes to TextHelper.showToast only when toasts are
        // enabled and the message is non-empty. Otherwise the failure is silent, and the screen
        // stays open either way.
        if (!httpResult.isSuccessful()) {
            String msg = httpResult.getMsg();
            if (AppConfig.isToastEnabled()) {
                if (!(msg == null || msg.length() == 0)) {
                    TextHelper.showToast(com.norvivex.slm.R.layout.toast_tip_icon, Gravity.CENTER, msg);
                    return;
                }
                return;
            }
            return;
        }
        CommonExtKt.showToast(CommonExtKt.getString(com.norvivex.slm.R.string.operate_successfully));
        // Both events are posted before the branch below, so listeners receive them whether the
        // screen finishes directly or goes through handleButtonClick.
        FormEventsKt.postFormEventOne(formDispatchOperateActivity.getViewModel().queryParameter);
        FormEventsKt.postFormEventTwo(formDispatchOperateActivity.getViewModel().queryParameter);
        LowCodeFunctionButton lowCodeFunctionButton = formDispatchOperateActivity.getViewModel().getButton();
        Integer num = null;
        if (lowCodeFunctionButton != null) {
            LowCodeFunctionButton.ClickConfig clickConfig = lowCodeFunctionButton.getClickConfig();
            if (clickConfig != null) {
                num = clickConfig.getType();
            }
        }
        // Only a non-null type equal to 2 finishes directly. For example, a type of 0, or a null
        // button, config or type, all go to handleButtonClick.
        if ((num == null || num.intValue() != 2) ? false : true) {
            formDispatchOperateActivity.finish();
        } else {
            // Here the data id is passed where the fill-out screen passes a form key. The screen
            // is then closed only through the FinishOperateLambda or FinishOperateCallback
            // handlers that handleButtonClick receives.
            FormAutoBuildButtonLayout.Companion.handleButtonClick(formDispatchOperateActivity, formDispatchOperateActivity.getViewModel().getButton(), formDispatchOperateActivity.getViewModel().getDataId(), formDispatchOperateActivity.getViewModel().queryParameter, new FinishOperateLambda(formDispatchOperateActivity), e -> kotlin.Unit.INSTANCE, new FinishOperateCallback(formDispatchOperateActivity));
        }
    }
}
