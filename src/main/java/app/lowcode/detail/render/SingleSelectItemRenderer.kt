/*
 * Renders a single-select field as read-only text: the chosen option's name and color, then a
 * bracketed free-text answer when the chosen option's value is other.
 */
package app.lowcode.detail.render

import android.content.Context
import com.norvivex.slm.bean.LCDetailsTextItem
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.engine.detail.view.LCDetailsTextView
import lowcode.detail.render.FieldWidget

class SingleSelectItemRenderer : FieldWidget<LCDetailsTextView, LCSingleSelectBean>() {
    override fun createFieldView(context: Context): LCDetailsTextView {
        return LCDetailsTextView(context)
    }

    override fun bindView(view: LCDetailsTextView, item: LCSingleSelectBean) {
        view.run {
            title = item.title
            // Unlike the radio-box renderer, this list is never null; with no chosen value,
            // renderItems receives an empty list.
            val items = ArrayList<LCDetailsTextItem>().apply {
                item.value?.let { add(LCDetailsTextItem(it.name, it.color)) }
            }
            // The free-text value is shown only when the "other" option is selected
            if (item.valueOther.isNullOrEmpty().not() && item.value?.value == "other") {
                // For example, valueOther late appends the entry [late] after the chosen option.
                items.add(LCDetailsTextItem("[${item.valueOther}]"))
            }
            renderItems(item.enableColorValue, items)
        }
    }
}
