/*
 * Handles a click on an item's checkbox by copying the checked state into the item. In
 * single-select mode it first clears the selection of every item in the adapter and then redraws
 * the whole list. In every mode it then passes the item and its current position to the delegate's
 * item-click callback.
 */
package app.taltenor.dialog.item.listener;

import android.view.View;

import com.norvivex.slm.bean.TalteNorItemBean;
import com.norvivex.slm.databinding.ItemViewSelectTalteNorDialogBinding;
import com.mitara.base.adapter.BindViewHolder;

public final class ItemSelectClickListener implements View.OnClickListener {

    public final TalteNorDialogSelectDelegate adapter;
    public final TalteNorItemBean item;
    public final ItemViewSelectTalteNorDialogBinding binding;
    public final BindViewHolder holder;

    @Override
    public final void onClick(View view) {
        if (this.adapter.getAllowMultiple()) {
            // The checkbox has already toggled before its click listener runs, so isChecked gives
            // the new state.
            this.item.setSelect(this.binding.cbSelect.isChecked());
        } else {
            // 单选：先清除所有条目的选中状态，再设置当前条目
            for (Object element : this.adapter.getAdapter().getItems()) {
                if (element instanceof TalteNorItemBean) {
                    ((TalteNorItemBean) element).setSelect(false);
                }
            }
            // Unchecking the one selected item leaves no item selected.
            this.item.setSelect(this.binding.cbSelect.isChecked());
            this.adapter.getAdapter().notifyDataSetChanged();
        }
        this.adapter.getItemClick().invoke(this.item, this.adapter.getBindingPosition(this.holder));
    }

    public ItemSelectClickListener(TalteNorDialogSelectDelegate adapter, TalteNorItemBean item, ItemViewSelectTalteNorDialogBinding binding, BindViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.binding = binding;
        this.holder = holder;
    }
}
