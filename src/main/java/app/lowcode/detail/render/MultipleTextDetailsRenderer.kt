/*
 * Creates an LCDetailsMultipleTextView for a multi-line text field and binds it from an
 * LCMultipleTextBean, copying the title and showing the text through the displayText extension.
 * Passing any other view or bean type to bindView throws ClassCastException.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import app.ext.displayText
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMultipleTextBean
import com.norvivex.slm.engine.detail.view.LCDetailsMultipleTextView
import lowcode.detail.render.FieldWidget

/**
 * 多行文本字段详情渲染器。
 */
class MultipleTextDetailsRenderer : FieldWidget<View, BaseLowCodeBean>() {

    override fun createFieldView(context: Context): View = LCDetailsMultipleTextView(context)

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val v = view as LCDetailsMultipleTextView
        val b = bean as LCMultipleTextBean

        v.title = b.title
        v.text = b.text.displayText
    }
}
