/*
 * Callback object for item picks: copies the chosen item's text and value into the wrapped
 * SelectView, ignoring position.
 */
package app.form.field.handler

import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.view.select.SelectView

class SelectItemCallback(private val view: SelectView) : (DialogBottomItem<*>, Int) -> Unit {

    override fun invoke(selectedItem: DialogBottomItem<*>, position: Int) {
        // 设置视图的显示文本和选中值
        view.setTextWithValue(selectedItem.text, selectedItem.value)
    }
}
