/*
 * Click listener for an option row that carries a colour. Like the plain option row, it selects
 * the item through the box, passing the row's image, and reports the box's full data to the change
 * listener. Unlike the plain row, it also hides the box's hint.
 */
package app.option;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import com.norvivex.slm.bean.OptionItem;
import com.norvivex.slm.databinding.ItemOptionBoxWithColorBinding;
import com.norvivex.slm.view.option.OptionBox;

public final class OptionBoxColorClickListener implements View.OnClickListener {
    public final OptionBox box;
    public final OptionItem item;
    public final ItemOptionBoxWithColorBinding binding;

    @Override
    public final void onClick(View view) {
        OptionBox box = this.box;
        OptionItem item = this.item;
        ItemOptionBoxWithColorBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(box, "this$0");
        Intrinsics.checkNotNullParameter(item, "$optionItem");
        Intrinsics.checkNotNullParameter(binding, "$itemVb");
        ImageView icon = binding.image;
        Intrinsics.checkNotNullExpressionValue(icon, "itemVb.icon");
        box.onItemSelected(item, icon);
        box.getOnDataChangedListener().invoke(box.getData());
        // Hiding the hint comes last, after the selection and the notification, and happens on
        // every click of a colour row.
        box.hideHint();
    }

    public OptionBoxColorClickListener(OptionBox box, OptionItem item, ItemOptionBoxWithColorBinding binding) {
        this.box = box;
        this.item = item;
        this.binding = binding;
    }
}
