/*
 * Injection entry point that the activity's generated component is cast to.
 */
package app.verification;

import com.norvivex.slm.ui.user.verification.VerificationCodeActivity;

public interface VerificationInjector {
    void inject(VerificationCodeActivity activity);
}
