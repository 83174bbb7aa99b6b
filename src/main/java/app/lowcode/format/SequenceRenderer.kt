/*
 * Renders a sequence bean as its text field; null resolves empty.
 */
package app.lowcode.format

import com.norvivex.slm.bean.lowCode.LCSequenceBean

class SequenceRenderer: BaseRenderer<LCSequenceBean>() {
    override fun toText(item: LCSequenceBean): String? {
        return item.text
    }
}
