/*
 * Renders a read-only department cell as one styled LCModeTextView. createView applies the shared
 * layoutMode style, color, size and typeface with end ellipsizing. bind joins the departments in
 * bean.valueDepartmentList by name and shows the result through toDisplayText.
 */
package app.lowcode.render.factory

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.ext.joinWith as joinItems
import app.ext.toDisplayText
import app.support.outline.text.TextHelper
import app.lowcode.render.base.BaseViewRenderer
import com.norvivex.slm.bean.lowCode.LCDepartmentBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 部门（不可编辑）渲染器
 */
class DepartmentCellRenderer : BaseViewRenderer() {

    override fun createView(context: Context): View {
        val view = LCModeTextView(context).apply {
            layoutParams = this@DepartmentCellRenderer.layoutParams
            TextHelper.applyModeTextStyle(layoutMode, this, true)
            ellipsize = TextUtils.TruncateAt.END
            TextHelper.applyTextColor(layoutMode, context, this)
            textSize = layoutMode.textSize()
            typeface = layoutMode.typeface()
        }
        return view
    }

    override fun bind(view: View, item: EngineItem) {
        val tv = view as LCModeTextView
        val bean = item as LCDepartmentBean
        // Each department contributes its name through DepartmentNameSelector, and names are
        // separated by the full-width semicolon U+FF1B, matching the attachment cell's separator.
        tv.text = toDisplayText(
            joinItems(
                bean.valueDepartmentList,
                separator = "\uff1b",
                selector = DepartmentNameSelector
            )
        )
    }
}
