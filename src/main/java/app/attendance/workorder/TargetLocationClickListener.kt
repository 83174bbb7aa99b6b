package app.attendance.workorder

import android.view.View
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.dialog.attendance.SelectTargetLocationDialog

/**
 * Marks [item] as the only selected entry of the dialog and refreshes its list.
 */
class TargetLocationClickListener(
    private val dialog: SelectTargetLocationDialog<*>,
    private val item: DialogBottomItem<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clearing every entry first keeps at most one selected. A null list skips the clearing,
        // but item is still marked.
        dialog.items?.forEach {
            it.select = false
        }
        item.select = true
        dialog.adapter.replaceItems(dialog.items)
    }
}
