/*
 * Closes the single-select dialog it holds when clicked. The dialog is reached through its
 * BottomPopupView type, and a null reference fails the check before dismiss is called.
 */
package app.pull.select;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.norvivex.slm.dialog.bottom.PullSingleSelectDialog;

public final class PullSingleSelectDismissListener implements View.OnClickListener {
    public final PullSingleSelectDialog dialog;
    @Override
    public final void onClick(View view) {
        BottomPopupView popup = this.dialog;
        Intrinsics.checkNotNullParameter(popup, "this$0");
        // Dismisses the popup for any click. The clicked view is ignored.
        popup.dismiss();
    }

    public PullSingleSelectDismissListener(PullSingleSelectDialog dialog) {
        this.dialog = dialog;
    }
}
