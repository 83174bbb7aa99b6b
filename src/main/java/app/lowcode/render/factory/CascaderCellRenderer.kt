/*
 * Renders a read-only cascader cell in a styled LCModeTextView. createView applies the same
 * layoutMode styling and end ellipsizing as the other text renderers. bind joins the option names
 * in bean.valueCascadeList through CascadeNameSelector and hands the result to toDisplayText.
 */
package app.lowcode.render.factory

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.ext.joinWith as joinItems
import app.ext.toDisplayText
import app.support.outline.text.TextHelper
import app.lowcode.render.base.BaseViewRenderer
import com.norvivex.slm.bean.lowCode.LCCascaderBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**级联（不可编辑）渲染器
 * 逐行展示所选级联项名称。
 */
class CascaderCellRenderer : BaseViewRenderer() {

    override fun createView(context: Context): View {
        val view = LCModeTextView(context).apply {
            layoutParams = this@CascaderCellRenderer.layoutParams
            TextHelper.applyModeTextStyle(layoutMode, this, true)
            ellipsize = TextUtils.TruncateAt.END
            TextHelper.applyTextColor(layoutMode, context, this)
            textSize = layoutMode.textSize()
            typeface = layoutMode.typeface()
        }
        return view
    }

    override fun bind(
        view: View,
        item: EngineItem
    ) {
        val tv = view as LCModeTextView
        val bean = item as LCCascaderBean
        // The ";\n" separator puts each selected option on its own line. For example, options "A"
        // and "B" become "A;" followed by "B" on the next line, and the end ellipsis truncates
        // whatever does not fit.
        tv.text = toDisplayText(
            joinItems(
                bean.valueCascadeList,
                separator = ";\n",
                selector = CascadeNameSelector
            )
        )
    }
}
