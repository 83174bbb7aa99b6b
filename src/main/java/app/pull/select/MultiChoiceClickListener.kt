/*
 * Click handler for one multi-choice row. It copies the row's checkbox state into the item's
 * select flag. When the dialog's selectedRadioButton is checked, it then reloads the adapter with
 * only the selected items, so a row that was just unchecked drops out of that view.
 */
package app.pull.select

import android.view.View
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.databinding.ItemPullMultiChoiceBinding
import com.norvivex.slm.dialog.bottom.PullMultipleSelectDialog

class MultiChoiceClickListener(
    private val item: DialogBottomItem<*>,
    private val itemBinding: ItemPullMultiChoiceBinding,
    private val dialog: PullMultipleSelectDialog<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        item.select = itemBinding.secondCheckBox.isChecked
        val binding = dialog.binding
        if (binding.selectedRadioButton.isChecked) {
            // Each element is cast because the dialog's item list is star-projected; a null list
            // passes null to replaceItems.
            dialog.adapter.replaceItems(dialog.items?.filter { (it as DialogBottomItem<*>).select })
        }
    }
}
