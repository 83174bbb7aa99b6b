/*
 * Toggles whether the password field of PasswordAuthenticateActivity shows its text, driven by a
 * CompoundButton's checked state. Checked applies the visible password input type and unchecked
 * applies the encrypted one.
 */
package app.passwordauth.coroutines;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import app.model.enums.InputType;

import com.norvivex.slm.databinding.ActivityPasswordAuthenticateBinding;
import com.norvivex.slm.ui.me.obveNex.passwordAuthenticate.PasswordAuthenticateActivity;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final PasswordAuthenticateActivity activity;

    public PasswordVisibilityListener(PasswordAuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PasswordAuthenticateActivity passwordAuthenticateActivity = this.activity;
        Intrinsics.checkNotNullParameter(passwordAuthenticateActivity, "this$0");
        ActivityPasswordAuthenticateBinding activityPasswordAuthenticateBinding = passwordAuthenticateActivity.binding;
        if (activityPasswordAuthenticateBinding != null) {
            // The input type value comes from the app's InputType enum through getType(), not
            // straight from android.text.InputType.
            activityPasswordAuthenticateBinding.etPassword.setInputType((isChecked ? InputType.VISIBLE_PASSWORD : InputType.ENCRYPT_PASSWORD).getType());
            return;
        }
        // Reached only if the activity's binding is still null, which is reported as an
        // uninitialized binding property.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
