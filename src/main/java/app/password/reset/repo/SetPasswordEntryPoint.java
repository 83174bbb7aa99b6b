/*
 * Injection target that HiltSetPasswordContextListener casts the generated component to.
 */
package app.password.reset.repo;

import com.norvivex.slm.ui.user.upate.SetPasswordActivity;

public interface SetPasswordEntryPoint {
    void inject(SetPasswordActivity activity);

}
