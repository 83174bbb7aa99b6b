/*
 * Shows or hides the new-password field of the change-password dialog as its checkbox toggles. It
 * switches the field's input type between VISIBLE_PASSWORD and ENCRYPT_PASSWORD from the app's
 * InputType enum.
 */
package app.ui.bindings.changepassword;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import com.norvivex.slm.databinding.DialogChangingOriginalPasswordBinding;
import com.norvivex.slm.ui.user.changingOriginalPassword.ChangingOriginalPasswordDialog;

import app.model.enums.InputType;

public final class NewPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final ChangingOriginalPasswordDialog dialog;

    public NewPasswordVisibilityListener(ChangingOriginalPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        ChangingOriginalPasswordDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        DialogChangingOriginalPasswordBinding dialogChangingOriginalPasswordBinding = dialog.binding;
        // The dialog's binding is null until assigned; a toggle before then throws
        // UninitializedPropertyAccessException naming binding.
        if (dialogChangingOriginalPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Checked shows the text and unchecked hides it. Only newPasswordEditText changes; the
        // old-password field keeps its own type.
        dialogChangingOriginalPasswordBinding.newPasswordEditText.setInputType(
                (isChecked ? InputType.VISIBLE_PASSWORD
                        : InputType.ENCRYPT_PASSWORD).getType());
    }
}
