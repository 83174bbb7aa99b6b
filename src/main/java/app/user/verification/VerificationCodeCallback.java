/*
 * Declares a single injection method that accepts a verification-code activity.
 */
package app.user.verification;

import com.norvivex.slm.ui.user.verification.VerificationCodeActivity;

public interface VerificationCodeCallback {
    void inject(VerificationCodeActivity verificationCodeActivity);
}
