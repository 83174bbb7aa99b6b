/*
 * Routes the login screen on each WeChatLoginState change. The Idle state opens a
 * ChangingOriginalPasswordDialog prefilled with the typed account and password, with a
 * LoginPasswordSetter as its confirm action. The Unbound state closes login, shows a success toast
 * and opens MainActivity. The binding-account state starts WeChatPasswordBindingAccountActivity
 * with its login info, and any other state is ignored.
 */
package app.login.network;

import kotlin.jvm.internal.Reflection;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.WeChatLoginInfo;
import com.norvivex.slm.databinding.ActivityLoginBinding;
import com.norvivex.slm.ui.main.MainActivity;
import com.norvivex.slm.ui.user.changingOriginalPassword.ChangingOriginalPasswordDialog;
import com.norvivex.slm.ui.user.login.LoginActivity;
import com.norvivex.slm.ui.user.login.wechat.password.WeChatPasswordBindingAccountActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ext.CommonExtKt;
import app.res.ids.CollectionUtils.ViewUtils;

public final class LoginResultObserver implements Observer {
    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        LoginActivity activity = this.activity;
        WeChatLoginState it = (WeChatLoginState) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (it instanceof WeChatLoginState.Idle) {
            ActivityLoginBinding activityLoginBinding = activity.binding;
            if (activityLoginBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both fields are read when the state arrives, so the dialog gets the text as typed at
            // that moment. String.valueOf turns a null Editable into the string "null".
            String valueExtension = String.valueOf(activityLoginBinding.accountEditText.getText());
            ActivityLoginBinding activityLoginBinding2 = activity.binding;
            if (activityLoginBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String newPassword = String.valueOf(activityLoginBinding2.passwordEditText.getText());
            ChangingOriginalPasswordDialog changingOriginalPasswordDialog = new ChangingOriginalPasswordDialog(activity, valueExtension, newPassword);
            changingOriginalPasswordDialog.setOnConfirm(
                    new LoginPasswordSetter(activity));
            changingOriginalPasswordDialog.showDialog();
            return;
        }
        // Every state other than the binding-account state ends up here; only Unbound is acted on,
        // and all others return with nothing done.
        if (!(it instanceof WeChatLoginState.WeChatBindingAccount)) {
            if (!(it instanceof WeChatLoginState.Unbound)) {
                return;
            }
            // Finishing before MainActivity starts keeps the login screen out of the back stack.
            activity.finish();
            CommonExtKt.showToast(activity.getString(R.string.activity_login_login_successful));
            ViewUtils.startActivity(activity, Reflection.getOrCreateKotlinClass(MainActivity.class));
            return;
        }
        WeChatLoginInfo weChatLoginInfo = ((WeChatLoginState.WeChatBindingAccount) it).getValue();
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, WeChatPasswordBindingAccountActivity.class);
        // The started activity must read the login info back under the key "WeChatLoginInfo". The
        // login activity is not finished on this path.
        intent.putExtra("WeChatLoginInfo", weChatLoginInfo);
        activity.startActivity(intent);
    }
}
