/*
 * Implemented by the activity's generated component; receives the ForgotPasswordActivity for
 * setup.
 */
package app.ui.bindings.forgotpassword;

import com.norvivex.slm.ui.user.forgot.ForgotPasswordActivity;

public interface ForgotPasswordCallback {
    public abstract void onForgotPasswordReady(ForgotPasswordActivity activity);
}
