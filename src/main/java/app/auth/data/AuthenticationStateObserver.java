/*
 * Keeps the authentication screen in step with the view model's selected account type. Each new
 * AccountType value sets the ID label to that type's getOther() text. It then refills the name
 * input with the view model's current account. It reads the activity's vb binding, so it should
 * only observe after that binding is assigned.
 */
package app.auth.data;

import androidx.lifecycle.Observer;

import com.norvivex.slm.databinding.ActivityAuthenticationBinding;
import com.norvivex.slm.ui.user.authentication.AuthenticationActivity;
import com.norvivex.slm.ui.user.authentication.AuthenticationViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationStateObserver implements Observer {
    public final AuthenticationActivity activity;

    public AuthenticationStateObserver(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        AuthenticationActivity activity = this.activity;
        AuthenticationViewModel.AccountType it = (AuthenticationViewModel.AccountType) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityAuthenticationBinding activityAuthenticationBinding = activity.vb;
        // A null vb means the view is not bound yet; this throws
        // UninitializedPropertyAccessException naming vb. The throw null after it never runs.
        if (activityAuthenticationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // The label comes from the emitted value, but the account text is read fresh from the view
        // model at this moment.
        activityAuthenticationBinding.idLabel.setText(it.getOther());
        ActivityAuthenticationBinding activityAuthenticationBinding2 = activity.vb;
        if (activityAuthenticationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        activityAuthenticationBinding2.nameInput.setText(activity.getViewModel().getAccount());
    }
}
