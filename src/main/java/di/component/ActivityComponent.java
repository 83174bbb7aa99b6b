package di.component;

import app.auth.data.AuthenticationActivityCallback;
import app.password.reset.repo.SetPasswordEntryPoint;
import app.ui.bindings.forgotpassword.ForgotPasswordCallback;
import app.verification.VerificationInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * @Desc：base of the activity component
 */
public abstract class ActivityComponent implements
        dagger.hilt.android.components.ActivityComponent,
        AuthenticationActivityCallback,
        ForgotPasswordCallback,
        SetPasswordEntryPoint,
        VerificationInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        GeneratedComponent
{}
