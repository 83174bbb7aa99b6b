/*
 * Renders a read-only attachment cell as one styled LCModeTextView listing file names. createView
 * applies the layoutMode text style, color, size and typeface, and cuts overflow at the end. bind
 * joins the names in bean.valueFileList through FileNameSelector and passes the result to
 * toDisplayText.
 */
package app.lowcode.render.factory

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.ext.joinWith as joinItems
import app.ext.toDisplayText
import app.support.outline.text.TextHelper
import app.lowcode.render.base.BaseViewRenderer
import com.norvivex.slm.bean.lowCode.LCAttachmentBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 附件（不可编辑）渲染器
 * 展示附件文件名称
 */
class AttachmentCellRenderer : BaseViewRenderer() {

    override fun createView(context: Context): View {
        val view = LCModeTextView(context).apply {
            layoutParams = this@AttachmentCellRenderer.layoutParams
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
        val bean = item as LCAttachmentBean
        // Each file contributes its name through FileNameSelector, and names are separated by the
        // full-width semicolon U+FF1B. Files a.pdf and b.png would read as a.pdf, U+FF1B, then
        // b.png, with a long list truncated at the end.
        tv.text = toDisplayText(
            joinItems(
                bean.valueFileList,
                separator = "\uff1b",
                selector = FileNameSelector
            )
        )
    }
}
