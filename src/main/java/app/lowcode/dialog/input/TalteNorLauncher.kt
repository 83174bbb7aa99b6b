/*
 * Click handler that opens a SelectTalteNorDialog for the bean, shows its add button when
 * item.allowCreate is set, and preselects the TalteNorItemBean entries the select view already
 * holds.
 */
package app.lowcode.dialog.input

import android.view.View
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.view.talteNor.dialog.SelectTalteNorDialog
import com.norvivex.slm.view.select.DialogSelectView

class TalteNorLauncher(
    private val item: LCTalteNorBean,
    private val owner: TalteNorSelectHandler,
    private val selectView: DialogSelectView
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = view.context
        SelectTalteNorDialog(context).apply {
            talteNorBean = item
            showAddBtn = item.allowCreate
            // Entries that are not TalteNorItemBean are skipped, and a non-list value means
            // nothing is preselected.
            val selectedList = mutableListOf<TalteNorItemBean>()
            (selectView.otherValue as? List<*>)
                ?.filterIsInstance<TalteNorItemBean>()
                ?.let { selectedList.addAll(it) }
            // The local list shadows the dialog property, so this. is needed to reach the dialog's
            // own list, and entries already in it are kept.
            this.selectedList.addAll(selectedList)
            // The result callback is bound to the same select view that supplied the preselection.
            onSelectedResult = SelectionSummaryFunction(selectView)
        }.configurePopup()
    }
}
