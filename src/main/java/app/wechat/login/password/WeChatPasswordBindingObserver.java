/*
 * Routes each bind-check result from the password-based WeChat binding screen in the same three
 * ways as the code-based observer, but takes its data from different places. The WeChat name for
 * the conflict page comes from the AccountConflict result itself, not from the view model. The
 * change-password dialog receives both the typed account and the typed password. The conflict
 * dialog reports to a LoginResultCallback, and the password dialog to a NewPasswordCallback, each
 * built around this activity.
 */
package app.wechat.login.password;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ext.CommonExtKt;
import app.res.ids.CollectionUtils.ViewUtils;
import app.login.wechat.repository.BindCheckResult;

import com.norvivex.slm.R;
import com.norvivex.slm.databinding.ActivityWeChatPasswordBindingAccountBinding;
import com.norvivex.slm.ui.main.MainActivity;
import com.norvivex.slm.ui.user.changingOriginalPassword.ChangingOriginalPasswordDialog;
import com.norvivex.slm.ui.user.login.wechat.WeChatAccountConflictActivity;
import com.norvivex.slm.ui.user.login.wechat.password.WeChatPasswordBindingAccountActivity;
import com.mitara.base.dialog.ActivityForResultDialog;

import kotlin.jvm.internal.Reflection;

public final class WeChatPasswordBindingObserver implements Observer {

    public final WeChatPasswordBindingAccountActivity activity;

    public WeChatPasswordBindingObserver(WeChatPasswordBindingAccountActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object result) {
        // A null value fails every instanceof test and is ignored; a value that is not a
        // BindCheckResult throws ClassCastException at this cast.
        BindCheckResult checkResult = (BindCheckResult) result;
        if (checkResult instanceof BindCheckResult.AccountConflict) {
            // Open the conflict page, showing the account and the WeChat user name
            ActivityWeChatPasswordBindingAccountBinding binding = activity.binding;
            String account = String.valueOf(binding.etAccount.getText());
            String weChatName = ((BindCheckResult.AccountConflict) checkResult).weChatName;
            Intent intent = new Intent(activity, WeChatAccountConflictActivity.class);
            intent.putExtra("account", account);
            intent.putExtra("weChat", weChatName);
            // Without a FragmentActivity the conflict page is never opened and the result is
            // dropped.
            FragmentActivity fragmentActivity = ViewUtils.findFragmentActivity(activity);
            if (fragmentActivity != null) {
                ActivityForResultDialog dialog = new ActivityForResultDialog();
                dialog.requestCode = 112;
                dialog.setIntent(intent);
                dialog.setResultCallback(new LoginResultCallback(activity));
                dialog.showDialog(fragmentActivity.getSupportFragmentManager());
            }
        } else if (checkResult instanceof BindCheckResult.NeedChangePassword) {
            ActivityWeChatPasswordBindingAccountBinding binding = activity.binding;
            String account = String.valueOf(binding.etAccount.getText());
            ActivityWeChatPasswordBindingAccountBinding passwordBinding = activity.binding;
            // Both fields are read when the result arrives, so the dialog gets whatever text they
            // hold at that moment.
            String password = String.valueOf(passwordBinding.etPassword.getText());
            ChangingOriginalPasswordDialog dialog = new ChangingOriginalPasswordDialog(activity, account, password);
            dialog.setOnConfirm(new NewPasswordCallback(activity));
            dialog.showDialog();
        } else if (checkResult instanceof BindCheckResult.Success) {
            // Shows the success toast, opens MainActivity, then finishes this activity so it is
            // removed from the back stack.
            CommonExtKt.showToast(CommonExtKt.getString(R.string.activity_we_chat_password_binding_account_toast));
            ViewUtils.startActivity(activity, Reflection.getOrCreateKotlinClass(MainActivity.class));
            activity.finish();
        }
    }

}
