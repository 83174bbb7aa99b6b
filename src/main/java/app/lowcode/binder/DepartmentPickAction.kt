/*
 * Click handler that opens the department picker, seeded with the departments already held by the
 * view. On confirm, the binder shows the picked list on the view and then reports the item as
 * changed.
 */
package app.lowcode.binder

import android.view.View
import app.ext.showDepartmentPicker
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.bean.lowCode.LCDepartmentBean
import com.norvivex.slm.view.select.SelectView

class DepartmentPickAction(
    private val view: SelectView,
    private val item: LCDepartmentBean,
    private val binder: DepartmentSelectBinder
) : (View) -> Unit {
    override fun invoke(v: View) {
        val selectedDeptList = getSelectedList()
        // isSingle is the inverse of item.multipleChoice, so single-choice items get a
        // single-select picker.
        v.context.showDepartmentPicker(
            selectedDepts = selectedDeptList,
            isSingle = !item.multipleChoice,
            maxCount = item.maxSize,
            onConfirm = {
                binder.showDepartments(view, it)
                binder.notifyChanged(item)
            }
        )
    }

    /**
     * Builds a fresh list from view.otherValue, keeping only DepartmentBean elements; a null or
     * non-list value gives an empty list.
     */
    private fun getSelectedList(): MutableList<DepartmentBean> {
        return ArrayList<DepartmentBean>().apply {
            (view.otherValue as? List<*>)
                ?.filterIsInstance<DepartmentBean>()
                ?.let { addAll(it) }
        }
    }
}
