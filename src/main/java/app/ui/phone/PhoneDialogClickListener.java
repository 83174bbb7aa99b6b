/*
 * Click listener for one item in the phone dialog. It puts the blue phone icon on that item's text
 * view, forwards the same click to the dialog's own listener, then dismisses the dialog.
 */
package app.ui.phone;

import android.view.View;
import android.widget.TextView;

import app.res.ids.CollectionUtils.ViewUtils;

import com.norvivex.slm.R;
import com.norvivex.slm.dialog.phone.PhoneDialog;

public final class PhoneDialogClickListener implements View.OnClickListener {

    public final TextView textView;
    public final PhoneDialog dialog;

    public PhoneDialogClickListener(TextView textView, PhoneDialog dialog) {
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // click listener in dialog
        final TextView textView = this.textView;
        final PhoneDialog dialog = this.dialog;
        {
            // mark the clicked item with the blue phone icon
            {
                ViewUtils.setDrawables(textView, R.drawable.icon_phone_blue, 0, 0, 0);
            }
            // The dialog's listener runs before dismiss, so it is called while the dialog is still
            // showing; a null listener here would throw.
            dialog.getOnClickListener().onClick(v);
            dialog.dismiss();
        }
    }
}
