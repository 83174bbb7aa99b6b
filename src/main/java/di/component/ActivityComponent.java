package di.component;

import app.auth.data.AuthenticationActivityCallback;
import app.password.reset.repo.SetPasswordEntryPoint;
import app.ui.bindings.forgotpassword.ForgotPasswordCallback;
import app.verification.VerificationInjector;

import OooOO0.OooO00o.OooO00o.OooO0OO.OooO0O0.OooO00o;

/**
 * @Desc：base of the activity component
 */
public abstract class ActivityComponent implements
        AuthenticationActivityCallback,
        ForgotPasswordCallback,
        SetPasswordEntryPoint,
        VerificationInjector,
        OooO00o,
        OooOO0.OooO00o.OooO0O0.OooO00o
{}
