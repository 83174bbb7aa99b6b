package app.pull.select;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.adapter.BindItemBinder;

import android.view.View;

import com.norvivex.slm.bean.DialogBottomItem;
import com.norvivex.slm.dialog.bottom.PullSingleSelectDialog;
import com.mitara.base.adapter.BindViewHolder;

public final class PullSingleSelectItemClickListener implements View.OnClickListener {
    public final PullSingleSelectDialog dialog;
    public final DialogBottomItem item;
    public final BindItemBinder parent;
    public final BindViewHolder holder;
    @Override
    public final void onClick(View view) {
        PullSingleSelectDialog dialog = this.dialog;
        DialogBottomItem item = this.item;
        BindItemBinder binder = this.parent;
        BindViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(binder, "this$1");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The item callback is not called here. A runnable holding item, binder and holder is
        // handed to dismissWith, replacing any earlier one, and runs once the popup is dismissed.
        dialog.dismissWith(new PullSingleSelectItemRunnable(dialog, item, binder, holder));
    }

    public PullSingleSelectItemClickListener(PullSingleSelectDialog dialog, DialogBottomItem item, BindItemBinder parent, BindViewHolder holder) {
        this.dialog = dialog;
        this.item = item;
        this.parent = parent;
        this.holder = holder;
    }
}
