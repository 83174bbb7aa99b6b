/*
 * Shows a checkbox field as a titled text view that lists only the selected items. Each item
 * becomes an LCDetailsTextItem with its name and color, and enableColorValue is passed on to
 * renderItems.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.LCDetailsTextItem
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCCheckBoxBean
import com.norvivex.slm.engine.detail.view.LCDetailsTextView
import lowcode.detail.render.FieldWidget

class CheckBoxDetailRenderer : FieldWidget<View, BaseLowCodeBean>() {
    override fun createFieldView(context: Context): View {
        return com.norvivex.slm.engine.detail.view.LCDetailsTextView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val binding=(view as LCDetailsTextView)
        val c=bean as LCCheckBoxBean
        binding.title=c.title
        // Unselected items are dropped before mapping, so with nothing selected renderItems gets
        // an empty list.
        binding.renderItems(c.enableColorValue, c.items.filter { it.selected }.map {
            LCDetailsTextItem(it.name, it.color)
        })
    }

}
