/*
 * Shows a cascader field as a titled text view that lists the names of its chosen options.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import app.ext.joinWith as joinToStringWith
import app.ext.toDisplayText as orDash
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCCascaderBean
import com.norvivex.slm.engine.detail.view.LCDetailsSingleTextView
import lowcode.detail.render.FieldWidget

class CascaderDetailRenderer : FieldWidget<View, BaseLowCodeBean>() {
    override fun createFieldView(context: Context): View {
        return com.norvivex.slm.engine.detail.view.LCDetailsSingleTextView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val binding=(view as LCDetailsSingleTextView)
        val c=bean as LCCascaderBean
        binding.title=c.title
        // Each option is turned into text by CascadeOptionNameMapper, and the entries are joined
        // by joinWith with the ";\n" separator. The joined result then goes through orDash, so an
        // empty list is handled there.
        binding.text=c.valueCascadeList.joinToStringWith(";\n", selector = CascadeOptionNameMapper).orDash()

    }

}
