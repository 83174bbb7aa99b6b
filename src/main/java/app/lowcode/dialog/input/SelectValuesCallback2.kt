/*
 * Shows the selected items' texts joined with a full-width comma and passes their values along in
 * list order; a null list passes null for both.
 */
package app.lowcode.dialog.input

import app.ext.joinWith as joinToText
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.view.select.DialogSelectView

/**
 * 选择框回调：将所选项文本拼接后显示，并把各项 value 一并传给视图。
 */
class SelectValuesCallback2(private val view: DialogSelectView) :
    (List<DialogBottomItem<*>>?) -> Unit {
    override fun invoke(list: List<DialogBottomItem<*>>?) {
        val text = if (list == null) {
            null
        } else {
            list.joinToText("，", BottomItemTextMapper)
        }
        val values = list?.map { it.value }
        view.setTextWithValue(text, values)
    }
}
