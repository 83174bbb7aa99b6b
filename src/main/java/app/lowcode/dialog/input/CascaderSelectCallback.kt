/*
 * Handles the confirmation of a cascade selection by writing a summary text and the chosen
 * CascadeBean list into a DialogSelectView. Only the first selection is named: its path joined
 * with "/" through ValueStringMapper when the item's isShowLevel is set, otherwise its option
 * name. Two or more selections add the count, a single one gets the has_chosen prefix, and an
 * empty list clears the text.
 */
package app.lowcode.dialog.input

import app.ext.displayText
import app.ext.joinWith as formatPath
import app.ext.getStringRes
import com.norvivex.slm.R
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.lowCode.LCCascaderBean
import com.norvivex.slm.view.select.DialogSelectView

/**
 * 级联选择确认回调：根据是否展示完整层级路径和选中数量刷新文本与绑定值。
 */
internal class CascaderSelectCallback(
    private val apiKey: CascaderRenderer,
    private val view: DialogSelectView,
    private val item: LCCascaderBean
) : (List<CascadeBean>) -> Unit {
    override fun invoke(selectedDepartments: List<CascadeBean>) {
        val showLevel = item.isShowLevel
        if (selectedDepartments.isNotEmpty()) {
            val dataCount = selectedDepartments.size
            val firstText = if (showLevel) {
                selectedDepartments[0].path.formatPath("/", ValueStringMapper)
            } else {
                selectedDepartments[0].optionName.displayText()
            }
            // With two or more selections, the format string gets the first text and the count.
            // Text and value are set together, then the text view.
            if (dataCount > 1) {
                val totalText = String.format(
                    getStringRes(R.string.str_text),
                    firstText,
                    dataCount
                )
                view.setTextWithValue(totalText, selectedDepartments)
                view.viewBinding.select.text = totalText
            } else {
                view.setTextWithValue(
                    "${getStringRes(R.string.has_chosen)}${firstText}",
                    selectedDepartments
                )
            }
        } else {
            // An empty list sets only the text to null, and no value list is passed to the view
            // here.
            view.text = null
        }
    }
}
