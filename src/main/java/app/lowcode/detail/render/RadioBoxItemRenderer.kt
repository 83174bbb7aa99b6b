/*
 * Renders a radio-box field as read-only text: the title, then each selected option as a
 * name-and-color entry, plus any free-text answer in brackets.
 */
package app.lowcode.detail.render

import android.content.Context
import com.norvivex.slm.bean.LCDetailsTextItem
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean
import com.norvivex.slm.engine.detail.view.LCDetailsTextView
import lowcode.detail.render.FieldWidget

class RadioBoxItemRenderer : FieldWidget<LCDetailsTextView, LCRadioBoxBean>() {
    override fun createFieldView(context: Context): LCDetailsTextView {
        return LCDetailsTextView(context)
    }

    override fun bindView(view: LCDetailsTextView, item: LCRadioBoxBean) {
        view.run {
            title = item.title
            val selectedItems = item.items?.filter { it.selected }
            // A null option list leaves items null, so the free-text step is skipped and
            // renderItems receives null rather than an empty list.
            val items = selectedItems?.map { LCDetailsTextItem(it.name, it.color) }?.toMutableList()
            // The free-text value is shown only when the "other" option is selected
            if (item.valueRadioOther.isNullOrEmpty().not() && selectedItems?.any { it.value == "other" } == true && items != null) {
                // For example, the free text late becomes the entry [late], appended after all the
                // selected options.
                items.add(LCDetailsTextItem("[${item.valueRadioOther}]"))
            }
            renderItems(item.enableColorValue, items)
        }
    }
}
