/*
 * Handles the result of a verification-code check. It always dismisses the loading indicator
 * first, then either confirms success and later opens the password screen, or shows the server's
 * message.
 */
package app.verification;

import app.res.ids.CollectionUtils.ViewUtils;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.user.verification.VerificationCodeActivity;

public final class VerificationResultObserver implements Observer {
    public final VerificationCodeActivity activity;
    public final String account;
    public final VerificationType type;

    public VerificationResultObserver(VerificationCodeActivity activity, String account, VerificationType type) {
        this.activity = activity;
        this.account = account;
        this.type = type;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the observed data only ever carries HttpResult; any other value throws
        // ClassCastException.
        HttpResult result = (HttpResult) obj;
        this.activity.dismissLoading();
        if (result.isSuccessful()) {
            ViewUtils.showToast(this.activity.getString(R.string.activity_verification_code_check_pass));
            // Posting on the root view with a 500 ms delay opens the password screen on the main
            // thread, after the success toast has appeared.
            this.activity.getVb().getRoot().postDelayed(new StartSetPasswordTask(this.activity, this.account, this.type), 500L);
        } else {
            ViewUtils.showToast(result.getMsg());
        }
    }
}
