/*
 * Turns a multiple-selection dialog result into field state by joining the chosen items' labels
 * into display text and collecting their values into an ArrayList. It writes both to the select
 * view, then notifies the binder for the configured item.
 */
package app.lowcode.binder

import app.ext.joinWith as joinItems
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean
import com.norvivex.slm.view.select.SelectView

/**
 * 多选结果回调处理类
 * 处理多选对话框的选择结果
 */
class MultipleSelectCallback(
    private val view: SelectView,
    private val binder: MultipleSelectFieldBinder,
    private val item: LCMultipleSelectBean
) : (List<DialogBottomItem<*>>?) -> Unit {

    /**
     * A null selection gives null text and null values to the view, but the binder is still
     * notified.
     */
    override fun invoke(selectedItems: List<DialogBottomItem<*>>?) {
        // 将选中的项目文本用逗号连接，列表为 null 时结果为 null
        val itemsText = selectedItems?.joinItems(
            separator = "，",
            selector = DialogItemTextMapper
        )

        // 将选中的项目值转换为值数组，列表为 null 时结果为 null
        val values = selectedItems?.map(DialogBottomItem<*>::value)?.let(::ArrayList)

        // Text and values are set in one call so the display and the stored values come from the
        // same selection.
        view.setTextWithValue(itemsText, values)

        // This runs after the view is updated, so the binder's change handling sees the new
        // selection.
        binder.notifyChanged(item)
    }
}
