/*
 * Shows a multiple-select field as a titled text view that lists the selected items with their
 * names and colors. It works like the checkbox renderer, but the item list may be null and it uses
 * the select flag.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.LCDetailsTextItem
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean
import com.norvivex.slm.engine.detail.view.LCDetailsTextView
import lowcode.detail.render.FieldWidget

class MultipleSelectDetailRenderer : FieldWidget<View, BaseLowCodeBean>() {
    override fun createFieldView(context: Context): View {
        return com.norvivex.slm.engine.detail.view.LCDetailsTextView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        var binding=(view as LCDetailsTextView)
        val m=bean as LCMultipleSelectBean
        binding.title=m.title
        // If items is null, the safe calls pass null to renderItems instead of an empty list.
        binding.renderItems(m.enableColorValue,m.items?.filter {
            it.select
        }?.map {
            LCDetailsTextItem(it.name,it.color)
        })
    }

}
