/*
 * Updates the forgot-password screen whenever the view model's AccountType changes. The edit
 * text's hint comes from the type's getHint() string resource, and the text view shows its
 * getOther() text. It reads the activity's binding field, so it should only observe once that
 * binding is assigned.
 */
package app.ui.bindings.forgotpassword;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.norvivex.slm.databinding.ActivityForgotPasswordBinding;
import com.norvivex.slm.ui.user.forgot.ForgotPasswordActivity;
import com.norvivex.slm.ui.user.forgot.ForgotPasswordViewModel;

public final class ForgotPasswordStateObserver implements Observer {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordStateObserver(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ForgotPasswordActivity activity = this.activity;
        ForgotPasswordViewModel.AccountType it = (ForgotPasswordViewModel.AccountType) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityForgotPasswordBinding activityForgotPasswordBinding = activity.binding;
        // A null binding throws UninitializedPropertyAccessException reporting the name vb. The
        // throw null after it never runs.
        if (activityForgotPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // getHint() is used as a resource ID and resolved with getString, while getOther() goes to
        // setText unchanged.
        activityForgotPasswordBinding.editText.setHint(activity.getString(it.getHint()));
        ActivityForgotPasswordBinding activityForgotPasswordBinding2 = activity.binding;
        if (activityForgotPasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        activityForgotPasswordBinding2.textView.setText(it.getOther());
    }
}
