/*
 * Keeps the new-password field's error state in step with its focus. On every focus change, the
 * focus flag, the new-password edit text and its error view are passed to the activity's
 * refreshPasswordState. This is the same call the confirm-field listener makes, but with this
 * field's views.
 */
package app.password.reset.repo;

import android.view.View;
import android.widget.TextView;

import com.norvivex.slm.databinding.ActivitySetPasswordBinding;
import com.norvivex.slm.ui.user.upate.SetPasswordActivity;
import com.mitara.app.view.text.ThemeEditText;

public final class NewPasswordFocusListener implements View.OnFocusChangeListener {

    public final SetPasswordActivity activity;
    public final ActivitySetPasswordBinding binding;

    public NewPasswordFocusListener(SetPasswordActivity activity, ActivitySetPasswordBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ThemeEditText editText = binding.etNewPwd;
        TextView errorView = binding.tvNewPwdError;
        activity.refreshPasswordState(hasFocus, editText, errorView);
    }

}
