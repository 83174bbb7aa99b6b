/*
 * Shows a sequence field as a title and one text value in an LCDetailsSingleTextView.
 */
package app.lowcode.detail.render

import android.content.Context
import com.norvivex.slm.bean.lowCode.LCSequenceBean
import com.norvivex.slm.engine.detail.view.LCDetailsSingleTextView
import app.ext.displayText as formatText
import lowcode.detail.render.FieldWidget

class SequenceTextItemRenderer : FieldWidget<LCDetailsSingleTextView, LCSequenceBean>() {
    override fun createFieldView(context: Context): LCDetailsSingleTextView {
        return LCDetailsSingleTextView(context)
    }

    override fun bindView(view: LCDetailsSingleTextView, item: LCSequenceBean) {
        view.run {
            title = item.title
            // The raw text goes through the displayText extension, imported here under the alias
            // formatText, before it is shown.
            text = formatText(item.text)
        }
    }
}
