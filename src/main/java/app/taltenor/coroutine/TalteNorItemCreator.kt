/*
 * Loads one item for a form ID on Dispatchers.IO, then appends it to the dialog's selected list
 * and refreshes the dialog.
 */
package app.taltenor.coroutine

import com.norvivex.slm.view.talteNor.dialog.SelectTalteNorDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * TalteNorItemCreator 负责根据表单 ID 拉取必要的信息，
 * 并通过协程将 TalteNorItemBean 添加到对话框的选中列表中。
 */
class TalteNorItemCreator(
    private val dialog: SelectTalteNorDialog,
    private val formId: String,
) {

    suspend fun create(handler: CoroutineExceptionHandler) {
        val vm: SelectTalteNorState = SelectTalteNorDialog.viewModelOf(dialog)
        // withContext returns to the caller's context after loading, so the list, adapter and
        // loadData calls below run back there.
        val bean = withContext(Dispatchers.IO) {
            TalteNorItemLoader(handler, vm, formId).load(this)
        }

        dialog.selectedList.add(bean)
        dialog.selectedAdapter.replaceItems(dialog.selectedList)
        dialog.loadData(true)
    }
}
