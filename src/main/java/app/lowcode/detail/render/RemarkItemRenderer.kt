/*
 * Shows a remark field's content as plain 14 sp text in a secondary color, with extra bottom
 * padding taken from a dimension resource.
 */
package app.lowcode.detail.render

import android.content.Context
import android.widget.TextView
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCRemarkBean
import app.flow.ext.setTextViewColor
import lowcode.detail.render.FieldWidget

class RemarkItemRenderer : FieldWidget<TextView, LCRemarkBean>() {
    override fun createFieldView(context: Context): TextView {
        return TextView(context).apply {
            // Keeps the current left, top and right padding and replaces only the bottom, with the
            // dimension truncated to whole pixels.
            setPadding(paddingLeft, paddingTop, paddingRight, context.resources.getDimension(R.dimen.details_top_bottom_space_min_height).toInt())
            setTextViewColor(R.color.text_color2)
            textSize = 14.0f
        }
    }

    override fun bindView(view: TextView, item: LCRemarkBean) {
        view.run { text = item.content }
    }
}
