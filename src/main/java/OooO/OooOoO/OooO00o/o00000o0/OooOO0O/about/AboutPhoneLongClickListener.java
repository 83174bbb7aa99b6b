package OooO.OooOoO.OooO00o.o00000o0.OooOO0O.about;

import OooO.OooOOo.OooO0O0.OooOO0o.OooOOOO_2;
import OooO.OooOOo.OooO0O0.OooOOO0.OooO0OO;

import app.ui.phone.PhoneCallClickListener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.norvivex.slm.dialog.phone.PhoneDialog;
import com.norvivex.slm.ui.me.about.AboutActivity;

/**
 * A long press on the phone entry opens the call dialog.
 */
public final class AboutPhoneLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;

    public AboutPhoneLongClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        AboutActivity aboutActivity = this.activity;
        int flag = AboutActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
        Intrinsics.checkNotNullParameter(aboutActivity, "<this>");
        // The dialog and the call listener get the same number string and must change together.
        PhoneDialog phoneDialog = new PhoneDialog(aboutActivity, "000-00000000-0000", new PhoneCallClickListener(aboutActivity, "000-00000000-0000"));
        phoneDialog.getContext();
        OooOOOO_2 popupOptions = new OooOOOO_2();
        popupOptions.OooO0OO = Boolean.TRUE;
        popupOptions.OooOOO0 = false;
        popupOptions.OooO = OooO0OO.Bottom;
        popupOptions.OooOOOO = true;
        boolean centerPopup = (Object) phoneDialog instanceof CenterPopupView;
        phoneDialog.OooO0o0 = popupOptions;
        phoneDialog.Oooo0();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
