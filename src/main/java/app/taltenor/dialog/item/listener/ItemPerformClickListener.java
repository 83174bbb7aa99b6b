/*
 * Forwards a click on a whole row to that row's cbSelect checkbox through performClick, so the
 * checkbox toggles and its own listener runs.
 */
package app.taltenor.dialog.item.listener;

import android.view.View;

import com.norvivex.slm.databinding.ItemViewSelectTalteNorDialogBinding;

public final class ItemPerformClickListener implements View.OnClickListener {

    public final ItemViewSelectTalteNorDialogBinding binding;

    @Override
    public final void onClick(View view) {
        // 点击整个条目时转发给选择框
        this.binding.cbSelect.performClick();
    }

    public ItemPerformClickListener(ItemViewSelectTalteNorDialogBinding binding) {
        this.binding = binding;
    }
}
