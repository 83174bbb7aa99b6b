/*
 * Receives the values picked in a department selector, joins their names for display, and stores
 * both the text and the raw list on the select view.
 */
package app.lowcode.dialog.input

import app.ext.joinWith as joinItems
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.view.select.DialogSelectView

class DepartmentSelectCallback(
    private val selectView: DialogSelectView
) : (List<Any?>) -> Unit {
    override fun invoke(values: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val nameStr = (values as List<DepartmentBean>).joinItems("\uff0c", DepartmentNameMapper)
        selectView.setTextWithValue(nameStr, values)
        selectView.viewBinding.select.text = nameStr
    }
}
