/*
 * On a long press in the about screen, shows a PhoneDialog with a fixed phone number. A
 * PhoneCallClickListener for that same number handles the call action. The dialog appears at the
 * bottom over a shadowed background and cannot be dragged.
 */
package com.norvivex.slm.ui.me.about;

import app.ui.phone.PhoneCallClickListener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.norvivex.slm.dialog.phone.PhoneDialog;

public final class AboutPhoneLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;

    public AboutPhoneLongClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        AboutActivity aboutActivity = this.activity;
        Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
        Intrinsics.checkNotNullParameter(aboutActivity, "<this>");
        PhoneDialog phoneDialog = new PhoneDialog(aboutActivity, "000-00000000-0000", new PhoneCallClickListener(aboutActivity, "000-00000000-0000"));
        phoneDialog.getContext();
        // The popup options are filled in by hand and assigned before show(). Because
        // isDestroyOnDismiss is set, the dialog is torn down once it closes, and each long press
        // builds a new one.
        PopupInfo popupOptions = new PopupInfo();
        popupOptions.hasShadowBg = Boolean.TRUE;
        popupOptions.enableDrag = false;
        popupOptions.popupPosition = PopupPosition.Bottom;
        popupOptions.isDestroyOnDismiss = true;
        boolean centerPopup = (Object) phoneDialog instanceof CenterPopupView;
        phoneDialog.popupInfo = popupOptions;
        phoneDialog.show();
        // Returning true consumes the long press, so the view's normal click does not fire
        // afterwards.
        return true;
    }
}
