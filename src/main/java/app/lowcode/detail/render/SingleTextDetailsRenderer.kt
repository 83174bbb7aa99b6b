/*
 * Creates an LCDetailsSingleTextView for a single-line text field and fills it from an
 * LCSingleTextBean by copying the title and showing the text through the displayText extension.
 * bindView casts both arguments, so other view or bean types throw ClassCastException.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import app.ext.displayText
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSingleTextBean
import com.norvivex.slm.engine.detail.view.LCDetailsSingleTextView
import lowcode.detail.render.FieldWidget

/**
 * 单行文本字段详情渲染器。
 */
class SingleTextDetailsRenderer : FieldWidget<View, BaseLowCodeBean>() {

    override fun createFieldView(context: Context): View {
        return LCDetailsSingleTextView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val textViewTyped = view as LCDetailsSingleTextView
        val textBean = bean as LCSingleTextBean

        textViewTyped.title = textBean.title

        val displayText = textBean.text.displayText
        textViewTyped.text = displayText
    }
}
