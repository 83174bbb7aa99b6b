/*
 * Handles the result of a form submission on the fill-out screen, and loading is hidden first in
 * every case. On failure, the server message is toasted when toasts are enabled and the message is
 * non-empty, and the screen stays open. On success, a success toast is shown. The screen then
 * either finishes or, when the view model's function button has autoFlowFlag set to TRUE, hands
 * that button on to FormAutoBuildButtonLayout.handleButtonClick.
 */
package app.form.autofill;

import app.support.outline.text.TextHelper;
import app.ext.CommonExtKt;
import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.LowCodeFunctionButton;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.FormAutoBuildButtonLayout;
import com.norvivex.slm.ui.form.auto.fillOutAutoContent.FillOutAutoContentActivity;

public final class FillOutAutoContentResultObserver implements Observer {
    public final FillOutAutoContentActivity activity;

    public FillOutAutoContentResultObserver(FillOutAutoContentActivity fillOutAutoContentActivity) {
        this.activity = fillOutAutoContentActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FillOutAutoContentActivity fillOutAutoContentActivity = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        fillOutAutoContentActivity.hideLoading();
        if (!httpResult.isSuccessful()) {
            String msg = httpResult.getMsg();
            boolean z = false;
            if (AppConfig.isToastEnabled()) {
                if (msg == null || msg.length() == 0) {
                    z = true;
                }
                if (!z) {
                    TextHelper.showToast(com.norvivex.slm.R.layout.toast_tip_icon, Gravity.CENTER, msg);
                    return;
                }
                return;
            }
            return;
        }
        CommonExtKt.showToast(CommonExtKt.getString(com.norvivex.slm.R.string.submit_successfully));
        LowCodeFunctionButton lowCodeFunctionButton = fillOutAutoContentActivity.getViewModel().functionButton;
        LowCodeFunctionButton.ClickConfig clickConfig;
        // A null button, null click config, or null or false flag all compare unequal to
        // Boolean.TRUE, so each of them leads to finish().
        if (Intrinsics.areEqual((lowCodeFunctionButton == null || (clickConfig = lowCodeFunctionButton.getClickConfig()) == null) ? null : clickConfig.getAutoFlowFlag(), Boolean.TRUE)) {
            LowCodeFunctionButton lowCodeFunctionButton2 = fillOutAutoContentActivity.getViewModel().functionButton;
            LowCodeFunctionButton.ClickConfig clickConfig2 = lowCodeFunctionButton2 == null ? null : lowCodeFunctionButton2.getClickConfig();
            if (clickConfig2 != null) {
                // The type is changed in place on the view model's own button config, so any later
                // use of that same button also sees type 0.
                clickConfig2.setType(0);
            }
            // The form key and query parameter come from the view model. The first two callbacks
            // do nothing, and FinishActivityAction is passed as the last one.
            FormAutoBuildButtonLayout.Companion.handleButtonClick(fillOutAutoContentActivity, fillOutAutoContentActivity.getViewModel().functionButton, fillOutAutoContentActivity.getViewModel().getFormKey(), fillOutAutoContentActivity.getViewModel().getQueryParameter(), () -> kotlin.Unit.INSTANCE, e -> kotlin.Unit.INSTANCE, new FinishActivityAction(fillOutAutoContentActivity));
            return;
        }
        // Without the auto-flow flag, a successful submit simply closes the screen.
        fillOutAutoContentActivity.finish();
    }
}
