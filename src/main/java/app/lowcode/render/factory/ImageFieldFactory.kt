/*
 * Renders an image field as a single line of text. createView builds an LCModeTextView styled from
 * the renderer's layoutMode and layoutParams. bind later casts that view and the item back and
 * fills the text with the names of the item's files. bind needs the view made by createView and an
 * LCImageBean, since the casts throw otherwise.
 */
package app.lowcode.render.factory

import android.text.TextUtils
import android.view.View
import app.ext.joinWith as joinToText
import app.ext.toDisplayText
import app.lowcode.render.base.BaseViewRenderer
import com.norvivex.slm.bean.lowCode.LCImageBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import app.support.outline.text.TextHelper
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 图片字段渲染（仅对应 [LCImageBean]）
 *
 * - [createView]：创建并配置展示文本的 `LCModeTextView`
 * - [bind]：根据文件列表拼接展示文本
 */
class ImageFieldFactory : BaseViewRenderer() {

    override fun createView(context: android.content.Context): View {
        val view = LCModeTextView(context)
        view.layoutParams = layoutParams
        TextHelper.applyModeTextStyle(layoutMode, view, true)
        // Text that overflows ends in an ellipsis instead of being shown in full.
        view.ellipsize = TextUtils.TruncateAt.END
        TextHelper.applyTextColor(layoutMode, context, view)
        view.textSize = layoutMode.textSize()
        view.typeface = layoutMode.typeface()
        return view
    }

    /** 文件列表拼接为文本 */
    override fun bind(view: View, item: EngineItem) {
        view as LCModeTextView
        item as LCImageBean

        // Names are separated by a full-width semicolon. Each name goes through a string template,
        // so a null name appears as the text null. A null file list skips the join and passes null
        // to toDisplayText.
        view.text = item.valueFileList?.joinToText("；") { "${it.name}" }.toDisplayText()
    }
}
