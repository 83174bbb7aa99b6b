/*
 * Handles each HttpResult posted to BindPhoneActivity. A failed result ends the loading state, and
 * shows its message as a centered toast when AppConfig.key() is true and the message is non-empty.
 * A successful result whose data equals Boolean.TRUE ends loading and opens a tip dialog that
 * quotes the phone number typed in etPhone. Any other successful result calls
 * BindPhoneActivity.bindPhone at once and leaves loading shown.
 */
package app.bindphone.coroutines;

import app.support.outline.text.TextHelper;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.ext.CommonExtKt;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityBindPhoneBinding;
import com.norvivex.slm.ui.me.obveNex.phone.BindPhoneActivity;
import android.graphics.Typeface;
import android.view.Gravity;
import kotlin.Unit;

public final class BindPhoneConfirmObserver implements Observer {
    public final BindPhoneActivity activity;

    public BindPhoneConfirmObserver(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BindPhoneActivity bindPhoneActivity = this.activity;
        // The cast fails with ClassCastException if the observed value is not an HttpResult.
        HttpResult result = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(bindPhoneActivity, "this$0");
        if (!result.isSuccessful()) {
            String msg = result.getMsg();
            if (AppConfig.key()) {
                boolean msgEmpty = true;
                if (!(msg == null || msg.length() == 0)) {
                    msgEmpty = false;
                }
                if (!msgEmpty) {
                    TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
                }
            }
            // Runs whether or not the toast was shown, so every failed result clears the loading
            // state.
            bindPhoneActivity.dismissLoading();
            return;
        }
        Object data = result.getData();
        // areEqual is null-safe, so data of null or false skips the dialog and falls through to
        // bindPhone.
        if (Intrinsics.areEqual(data, Boolean.TRUE)) {
            bindPhoneActivity.dismissLoading();
            StringBuffer stringBuffer = new StringBuffer(CommonExtKt.getStringRes(R.string.activity_bind_phone_toast4));
            ActivityBindPhoneBinding activityBindPhoneBinding = bindPhoneActivity.binding;
            if (activityBindPhoneBinding != null) {
                // The message is the toast4 text, then the typed number, then the toast5 text. One
                // dialog callback does nothing and the other is a ViewClickAction bound to this
                // activity.
                CommonExtKt.showTipDialog(bindPhoneActivity, stringBuffer.append(String.valueOf(activityBindPhoneBinding.etPhone.getText())).append(CommonExtKt.getStringRes(R.string.activity_bind_phone_toast5)).toString(), CommonExtKt.getStringRes(R.string.dialog_tip_title), true, Typeface.DEFAULT_BOLD, null, null, true, CommonExtKt.getStringRes(R.string.dialog_tip_btn_cancel), CommonExtKt.getStringRes(R.string.dialog_tip_btn_confirm), popup -> Unit.INSTANCE, new ViewClickAction(bindPhoneActivity));
                return;
            }
            // Reached only while the activity's binding is still null, for example if a true
            // result arrives before the view is bound.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BindPhoneActivity.bindPhone(bindPhoneActivity);
    }
}
