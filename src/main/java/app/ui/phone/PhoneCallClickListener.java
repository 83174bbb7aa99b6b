package app.ui.phone;

import android.content.Context;
import android.view.View;

import app.ext.CommonExtKt;

/**
 * Places the call using the context captured when the phone dialog was shown, not the clicked
 * view's context.
 */
public final class PhoneCallClickListener implements View.OnClickListener {

    public final Context $this$showPhoneDialog;
    public final String phone;

    public PhoneCallClickListener(Context $this$showPhoneDialog, String phone) {
        this.$this$showPhoneDialog = $this$showPhoneDialog;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        CommonExtKt.callPhone($this$showPhoneDialog, phone);
    }
}
