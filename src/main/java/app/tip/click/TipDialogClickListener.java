package app.tip.click;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.norvivex.slm.dialog.tip.TipDialog;

/**
 * Click handler for a TipDialog button that hands the clicked view to the caller's callback and
 * then dismisses the dialog.
 */
public final class TipDialogClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final TipDialog dialog;

    @Override
    public final void onClick(View view) {
        Function1 clickCallback = callback;
        BasePopupView popup = dialog;
        Intrinsics.checkNotNullParameter(clickCallback, "$click");
        Intrinsics.checkNotNullParameter(popup, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The callback runs before dismiss, so it still sees the dialog as it was when the click
        // happened.
        clickCallback.invoke(view);
        popup.dismiss();
    }

    public TipDialogClickListener(Function1 callback, TipDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }
}
