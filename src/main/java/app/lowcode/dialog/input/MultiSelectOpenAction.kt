/*
 * When the select view is clicked, this opens a multiple-select dialog over the given items. It
 * preselects whatever list the view holds in otherValue and routes item clicks to a
 * SelectValuesCallback2 built on the same view.
 */
package app.lowcode.dialog.input

import android.view.View
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.dialog.bottom.PullMultipleSelectDialog
import com.norvivex.slm.view.select.DialogSelectView

/**
 * Implements (View) -> Unit, so an instance can be handed directly to a view as its click block. A
 * new dialog is built on every click.
 */
class MultiSelectOpenAction(
    val view: DialogSelectView,
    val items: List<DialogBottomItem<Any>>,
    val renderer: RadioBoxFieldRenderer,
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        val ctx = view.context
        val selectDialog = PullMultipleSelectDialog<Any>(ctx).apply {
            this.items = this@MultiSelectOpenAction.items.toMutableList()
            // 已选值中的非空条目作为默认选中
            val selectedList = ArrayList<Any>()
            val otherValue = this@MultiSelectOpenAction.view.otherValue
            if (otherValue is List<*>) {
                selectedList.addAll(otherValue.filterIsInstance<Any>())
            }
            selectedValues.apply {
                clear()
                addAll(selectedList)
            }
            setItemClickListener(SelectValuesCallback2(this@MultiSelectOpenAction.view))
        }
        selectDialog.show()
    }
}
