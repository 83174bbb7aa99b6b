/*
 * Routes each bind-check result from the code-based WeChat binding screen. An account conflict
 * opens the conflict activity through an ActivityForResultDialog, and its result goes to a
 * BindAccountResultListener. A password that must be changed opens ChangingOriginalPasswordDialog.
 * Success shows a toast, starts MainActivity and finishes the binding activity. The account text
 * is read from the activity's binding when each result arrives, not captured earlier.
 */
package app.login.wechat.code.binding;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ext.CommonExtKt;
import app.res.ids.CollectionUtils.ViewUtils;
import app.login.wechat.repository.BindCheckResult;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.LoginResult;
import com.norvivex.slm.bean.UserInfo;
import com.norvivex.slm.bean.WeChatLoginInfo;
import com.norvivex.slm.databinding.ActivityWeChatCodeBindingAccountBinding;
import com.norvivex.slm.ui.main.MainActivity;
import com.norvivex.slm.ui.user.changingOriginalPassword.ChangingOriginalPasswordDialog;
import com.norvivex.slm.ui.user.login.wechat.WeChatAccountConflictActivity;
import com.norvivex.slm.ui.user.login.wechat.code.WeChatCodeBindingAccountActivity;
import com.mitara.base.dialog.ActivityForResultDialog;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

public final class WeChatCodeResultObserver implements Observer {

    public final WeChatCodeBindingAccountActivity activity;

    public WeChatCodeResultObserver(WeChatCodeBindingAccountActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object result) {
        // The observer is raw-typed, so the value is cast here. A value that is not a
        // BindCheckResult throws ClassCastException. A null value matches none of the branches
        // below, so nothing happens.
        BindCheckResult checkResult = (BindCheckResult) result;
        // Stays null unless the login info, its login result and its user info are all present; in
        // that case the "weChat" extra is put as null.
        String weChatName = null;
        if (checkResult instanceof BindCheckResult.AccountConflict) {
            // Open the conflict page, showing the account and the WeChat user name
            ActivityWeChatCodeBindingAccountBinding binding = activity.binding;
            String account = String.valueOf(binding.etAccount.getText());
            WeChatLoginInfo info = activity.getViewModel().getWechatLoginInfo();
            LoginResult loginResult;
            if (info == null) {
                loginResult = null;
            } else {
                loginResult = info.getLoginResult();
            }
            if (loginResult != null) {
                UserInfo userInfo = loginResult.getUser_info();
                if (userInfo != null) {
                    weChatName = userInfo.getName();
                }
            }
            Intent intent = new Intent(activity, WeChatAccountConflictActivity.class);
            intent.putExtra("account", account);
            intent.putExtra("weChat", weChatName);
            // The dialog is shown only when a FragmentActivity is found for the activity;
            // otherwise the conflict result is dropped without notice.
            FragmentActivity fragmentActivity = ViewUtils.findFragmentActivity(activity);
            if (fragmentActivity != null) {
                ActivityForResultDialog dialog = new ActivityForResultDialog();
                // The password-based binding observer uses the same request code for its conflict
                // dialog.
                dialog.requestCode = 112;
                dialog.setIntent(intent);
                dialog.setResultCallback(new BindAccountResultListener(activity));
                dialog.showDialog(fragmentActivity.getSupportFragmentManager());
            }
        } else if (Objects.equals(checkResult, BindCheckResult.NeedChangePassword.INSTANCE)) {
            ActivityWeChatCodeBindingAccountBinding binding = activity.binding;
            String account = String.valueOf(binding.etAccount.getText());
            // The third argument is null here, where the password-based observer passes the typed
            // password.
            ChangingOriginalPasswordDialog dialog = new ChangingOriginalPasswordDialog(activity, account, null);
            dialog.setOnConfirm(new ChangePasswordCallback(activity));
            dialog.showDialog();
        } else if (Objects.equals(checkResult, BindCheckResult.Success.INSTANCE)) {
            CommonExtKt.showToast(CommonExtKt.getString(R.string.activity_we_chat_password_binding_account_toast));
            ViewUtils.startActivity(activity, Reflection.getOrCreateKotlinClass(MainActivity.class));
            activity.finish();
        }
    }

}
