package app.ui.phone;

import android.view.View;
import android.widget.TextView;

import app.res.ids.CollectionUtils.ViewUtils;

import com.norvivex.slm.R;
import com.norvivex.slm.dialog.phone.PhoneDialog;

public final class PhoneDialogClickListener implements View.OnClickListener {

    public final TextView textView;
    public final PhoneDialog $this$showPhoneDialog;

    public PhoneDialogClickListener(TextView textView, PhoneDialog $this$showPhoneDialog) {
        this.textView = textView;
        this.$this$showPhoneDialog = $this$showPhoneDialog;
    }

    @Override
    public void onClick(View v) {
        // click listener in dialog
        final TextView textView = this.textView;
        final PhoneDialog $this$showPhoneDialog = this.$this$showPhoneDialog;
        {
            // mark the clicked item with the blue phone icon
            {
                // The icon is set before the callback runs, so the callback already sees the
                // clicked item marked.
                ViewUtils.setDrawables(textView, R.drawable.icon_phone_blue, 0, 0, 0);
            }
            // The dialog's item listener gets the clicked view and runs before dismissal, while
            // the dialog is still open.
            $this$showPhoneDialog.getOnClickListener().onClick(v);
            $this$showPhoneDialog.dismiss();
        }
    }
}
