/*
 * Click listener for one option row: it marks the clicked item as selected in the option box,
 * passing the row's image to that call, then reports the box's full data to its change listener.
 */
package app.option;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import com.norvivex.slm.bean.OptionItem;
import com.norvivex.slm.databinding.ItemOptionBoxBinding;
import com.norvivex.slm.view.option.OptionBox;

public final class OptionBoxClickListener implements View.OnClickListener {
    public final OptionBox box;
    public final OptionItem item;
    public final ItemOptionBoxBinding binding;

    @Override
    public final void onClick(View view) {
        OptionBox box = this.box;
        OptionItem item = this.item;
        ItemOptionBoxBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(box, "this$0");
        Intrinsics.checkNotNullParameter(item, "$optionItem");
        Intrinsics.checkNotNullParameter(binding, "$itemVb");
        ImageView icon = binding.image;
        Intrinsics.checkNotNullExpressionValue(icon, "itemVb.icon");
        // The selection is applied before getData is read, so the change listener gets the data as
        // it stands after this click.
        box.onItemSelected(item, icon);
        box.getOnDataChangedListener().invoke(box.getData());
    }

    public OptionBoxClickListener(OptionBox box, OptionItem item, ItemOptionBoxBinding binding) {
        this.box = box;
        this.item = item;
        this.binding = binding;
    }
}
