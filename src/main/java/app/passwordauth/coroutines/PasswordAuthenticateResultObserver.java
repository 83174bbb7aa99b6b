/*
 * Handles the HttpResult of the password check on PasswordAuthenticateActivity. Loading is always
 * dismissed first. A failed result, or a successful one whose data is Boolean.FALSE, stops there
 * and shows the message as a centered toast only when AppConfig.key() is true and the message is
 * non-empty. Otherwise the view model's UI type picks the screen to open, and this activity
 * finishes.
 */
package app.passwordauth.coroutines;

import app.support.outline.text.TextHelper;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.me.obveNex.mail.BindMailActivity;
import com.norvivex.slm.ui.me.obveNex.passwordAuthenticate.PasswordAuthenticateActivity;
import com.norvivex.slm.ui.me.obveNex.phone.BindPhoneActivity;

public final class PasswordAuthenticateResultObserver implements Observer {
    public final PasswordAuthenticateActivity activity;

    public PasswordAuthenticateResultObserver(PasswordAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        PasswordAuthenticateActivity passwordAuthenticateActivity = this.activity;
        HttpResult result = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(passwordAuthenticateActivity, "this$0");
        passwordAuthenticateActivity.dismissLoading();
        // Data of null or true counts as passed; only an explicit FALSE or an unsuccessful result
        // is rejected.
        if (!result.isSuccessful() || Intrinsics.areEqual(result.getData(), Boolean.FALSE)) {
            String msg = result.getMsg();
            if (AppConfig.key()) {
                boolean msgEmpty = true;
                if (msg != null && msg.length() != 0) {
                    msgEmpty = false;
                }
                if (!msgEmpty) {
                    TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
                    return;
                }
                return;
            }
            return;
        }
        // Opens the bind or change screen for phone or mail, by the ordinal of the requested type
        int i = passwordAuthenticateActivity.getViewModel().getUiType().ordinal();
        // The match is on the enum's position, not its name, so reordering the UI type constants
        // changes which screen each value opens.
        if (i == 0) {
            passwordAuthenticateActivity.startActivity(BindPhoneActivity.createIntent(passwordAuthenticateActivity, BindPhoneActivity.UiMode.Bind));
        } else if (i == 1) {
            passwordAuthenticateActivity.startActivity(BindPhoneActivity.createIntent(passwordAuthenticateActivity, BindPhoneActivity.UiMode.Change));
        } else if (i == 2) {
            passwordAuthenticateActivity.startActivity(BindMailActivity.createIntent(passwordAuthenticateActivity, BindMailActivity.UIMode.Bind));
        } else if (i == 3) {
            passwordAuthenticateActivity.startActivity(BindMailActivity.createIntent(passwordAuthenticateActivity, BindMailActivity.UIMode.Change));
        }
        // Runs for any ordinal, so an ordinal above 3 closes the screen without opening another.
        passwordAuthenticateActivity.finish();
    }
}
