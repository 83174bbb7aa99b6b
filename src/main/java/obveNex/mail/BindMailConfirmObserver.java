/*
 * Handles each HttpResult posted to BindMailActivity. A failed result ends the loading state, and
 * shows its message as a centered toast when AppConfig.key() is true and the message is non-empty.
 * A successful result whose data equals Boolean.TRUE ends loading and opens a tip dialog quoting
 * the address typed in etMail. Any other successful result calls BindMailActivity.bindMail at once
 * and leaves loading shown.
 */
package obveNex.mail;

import app.support.outline.text.TextHelper;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.ext.CommonExtKt;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityBindMailBinding;
import com.norvivex.slm.ui.me.obveNex.mail.BindMailActivity;
import android.graphics.Typeface;
import android.view.Gravity;
import kotlin.Unit;

public final class BindMailConfirmObserver implements Observer {
    public final BindMailActivity activity;

    public BindMailConfirmObserver(BindMailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BindMailActivity bindMailActivity = this.activity;
        // The cast fails with ClassCastException if the observed value is not an HttpResult.
        HttpResult result = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(bindMailActivity, "this$0");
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
            bindMailActivity.dismissLoading();
            return;
        }
        Object data = result.getData();
        // areEqual is null-safe, so data of null or false skips the dialog and falls through to
        // bindMail.
        if (Intrinsics.areEqual(data, Boolean.TRUE)) {
            bindMailActivity.dismissLoading();
            StringBuffer stringBuffer = new StringBuffer(CommonExtKt.getStringRes(R.string.activity_bind_mail_dialog_text));
            ActivityBindMailBinding activityBindMailBinding = bindMailActivity.binding;
            if (activityBindMailBinding != null) {
                // The message is the dialog_text string, then the typed address, then
                // dialog_text1. One dialog callback does nothing and the other is a
                // BindMailClickListener bound to this activity.
                CommonExtKt.showTipDialog(bindMailActivity, stringBuffer.append(String.valueOf(activityBindMailBinding.etMail.getText())).append(CommonExtKt.getStringRes(R.string.activity_bind_mail_dialog_text1)).toString(), CommonExtKt.getStringRes(R.string.dialog_tip_title), true, Typeface.DEFAULT_BOLD, null, null, true, CommonExtKt.getStringRes(R.string.dialog_tip_btn_cancel), CommonExtKt.getStringRes(R.string.dialog_tip_btn_confirm), popup -> Unit.INSTANCE, new BindMailClickListener(bindMailActivity));
                return;
            }
            // Reached only while the activity's binding is still null, for example if a true
            // result arrives before the view is bound.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BindMailActivity.bindMail(bindMailActivity);
    }
}
