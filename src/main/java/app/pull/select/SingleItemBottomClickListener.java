/*
 * Holds a single-item bottom dialog for a click listener whose onClick checks that the dialog is
 * not null and then throws, so it never returns normally.
 */
package app.pull.select;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.norvivex.slm.dialog.bottom.SingleItemBottomDialog;

public final class SingleItemBottomClickListener implements View.OnClickListener {
    public final SingleItemBottomDialog dialog;
    @Override
    public final void onClick(View view) {
        SingleItemBottomDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        throw null;
    }

    public SingleItemBottomClickListener(SingleItemBottomDialog dialog) {
        this.dialog = dialog;
    }
}
