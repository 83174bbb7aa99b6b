/*
 * Shows or hides the login password as its checkbox toggles. It does this by switching the
 * password field's input type between the app InputType enum's VISIBLE_PASSWORD and
 * ENCRYPT_PASSWORD values.
 */
package app.login.network;

import android.widget.CompoundButton;

import com.norvivex.slm.databinding.ActivityLoginBinding;
import com.norvivex.slm.ui.user.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import app.model.enums.InputType;

public final class LoginPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginActivity activity;

    public LoginPasswordVisibilityListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityLoginBinding activityLoginBinding = activity.binding;
        // The binding is null until the activity assigns it; a toggle before then throws
        // UninitializedPropertyAccessException naming binding.
        if (activityLoginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Checked maps to VISIBLE_PASSWORD and unchecked to ENCRYPT_PASSWORD; each state's int
        // comes from getType().
        activityLoginBinding.passwordEditText.setInputType(
                (isChecked ? InputType.VISIBLE_PASSWORD
                        : InputType.ENCRYPT_PASSWORD).getType());
    }
}
