/*
 * Renders a read-only remark field as a plain TextView. On bind its text comes from the bean's
 * content, and on a stored data value it comes from that value's remark. prepare returns the bean
 * untouched, adding no submit parameters, and handle always reports no error, so this field never
 * stops a submission.
 */
package app.lowcode.binder

import android.content.Context
import android.widget.TextView
import app.form.binding.FormItemDelegate
import app.form.action.RemarkHandler
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.LCRemarkBean

/**
 * A delegate for 备注项。
 */
class RemarkFieldBinder : FormItemDelegate<TextView, LCRemarkBean>(RemarkHandler()) {

    override fun onCreateView(context: Context): TextView {
        val textView = TextView(context)
        // Only the bottom padding is replaced, with the minimum form spacing truncated to whole
        // pixels; the other sides keep the TextView's own values.
        val minPadding = context.resources.getDimension(R.dimen.form_top_bottom_space_min_height).toInt()
        textView.setPadding(
            textView.paddingLeft,
            textView.paddingTop,
            textView.paddingRight,
            minPadding,
        )
        return textView
    }

    override fun prepare(view: TextView, item: LCRemarkBean): LCRemarkBean {
        return item
    }

    override fun handle(view: TextView, item: LCRemarkBean, show: Boolean): Boolean {
        return false
    }

    override fun onBind(view: TextView, item: LCRemarkBean) {
        view.text = item.content
    }

    override fun applyDataValue(view: TextView, item: LCRemarkBean, value: MetadataDataValue?) {
        // A null data value clears the text.
        view.text = value?.valueRemark
    }
}
