/*
 * Forwards focus changes on a password field to the set-password screen. The screen then
 * re-evaluates the confirm-password state from the new focus flag, the confirm field and its error
 * label.
 */
package app.user.setpassword;

import android.view.View;
import android.widget.TextView;

import com.norvivex.slm.databinding.ActivitySetPasswordBinding;
import com.norvivex.slm.ui.user.upate.SetPasswordActivity;
import com.mitara.app.view.text.ThemeEditText;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final SetPasswordActivity activity;
    public final ActivitySetPasswordBinding binding;

    public PasswordFocusListener(SetPasswordActivity setPasswordActivity, ActivitySetPasswordBinding activitySetPasswordBinding) {
        this.activity = setPasswordActivity;
        this.binding = activitySetPasswordBinding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // The view argument is ignored. Each callback passes the confirm-password field and error
        // label from the stored binding, whichever view changed focus.
        SetPasswordActivity setPasswordActivity = this.activity;
        ThemeEditText etConfirmPwd = this.binding.etConfirmPwd;
        TextView tvConfirmPwdError = this.binding.tvConfirmPwdError;
        setPasswordActivity.refreshPasswordState(hasFocus, etConfirmPwd, tvConfirmPwdError);
    }
}
