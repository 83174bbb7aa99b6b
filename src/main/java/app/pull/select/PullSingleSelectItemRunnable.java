/*
 * Delivers a chosen item from a single-select dialog. When run, it calls the dialog's
 * itemClickListener with the item and the position the binder reports for the held view holder.
 */
package app.pull.select;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.adapter.BindItemBinder;

import com.norvivex.slm.bean.DialogBottomItem;
import com.norvivex.slm.dialog.bottom.PullSingleSelectDialog;
import com.mitara.base.adapter.BindViewHolder;

public final class PullSingleSelectItemRunnable implements Runnable {
    public final PullSingleSelectDialog dialog;
    public final DialogBottomItem item;
    public final BindItemBinder parent;
    public final BindViewHolder holder;
    @Override
    public final void run() {
        PullSingleSelectDialog dialog = this.dialog;
        DialogBottomItem item = this.item;
        BindItemBinder binder = this.parent;
        BindViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(binder, "this$1");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The position is read when run executes, not when the item was clicked, so it reflects
        // the holder's binding at that moment.
        dialog.itemClickListener.invoke(item, binder.getBindingPosition(holder));
    }

    public PullSingleSelectItemRunnable(PullSingleSelectDialog dialog, DialogBottomItem item, BindItemBinder parent, BindViewHolder holder) {
        this.dialog = dialog;
        this.item = item;
        this.parent = parent;
        this.holder = holder;
    }
}
