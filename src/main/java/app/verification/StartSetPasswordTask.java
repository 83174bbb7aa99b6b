/*
 * Carries the verified account, its verification type and the typed code on to the
 * password-setting screen. It is run only after the code check has passed.
 */
package app.verification;

import android.content.Intent;

import com.norvivex.slm.ui.user.upate.SetPasswordActivity;
import com.norvivex.slm.ui.user.verification.VerificationCodeActivity;

public final class StartSetPasswordTask implements Runnable {
    public final VerificationCodeActivity activity;
    public final String account;
    public final VerificationType type;

    public StartSetPasswordTask(VerificationCodeActivity activity, String account, VerificationType type) {
        this.activity = activity;
        this.account = account;
        this.type = type;
    }

    // Opens the password screen with the account, the verification type and the entered code.
    @Override
    public final void run() {
        // The code is read from the input field when the task runs, not when it is built, so
        // whatever the field holds after the delay is what gets sent.
        String code = String.valueOf(this.activity.getVb().etCode.getText());
        Intent intent = new Intent(this.activity, SetPasswordActivity.class);
        intent.putExtra("account", this.account);
        // The type is passed as an Intent extra, so it must match one of putExtra's overloads.
        intent.putExtra("type", this.type);
        intent.putExtra("code", code);
        this.activity.startActivity(intent);
    }
}
