/*
 * Renders a multi-line text field as a styled LCModeTextView whose text comes from the item's text
 * through toDisplayText. bind casts the view and the item without checking, so the view passed to
 * it must come from createView.
 */
package app.lowcode.render.factory

import android.text.TextUtils
import android.view.View
import app.ext.toDisplayText
import app.lowcode.render.base.BaseViewRenderer
import com.norvivex.slm.bean.lowCode.LCMultipleTextBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import app.support.outline.text.TextHelper
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 多行文本渲染（仅对应 [LCMultipleTextBean]）
 *
 * - [createView]：创建展示控件并应用布局/样式
 * - [bind]：展示多行文本
 */
class MultipleTextFactory : BaseViewRenderer() {

    override fun createView(context: android.content.Context): View {
        val view = LCModeTextView(context)
        view.layoutParams = layoutParams
        TextHelper.applyModeTextStyle(layoutMode, view, true)
        // Content that does not fit is ellipsized at its end instead of being shown in full.
        view.ellipsize = TextUtils.TruncateAt.END
        TextHelper.applyTextColor(layoutMode, context, view)
        view.textSize = layoutMode.textSize()
        view.typeface = layoutMode.typeface()
        return view
    }

    /** 展示多行文本 */
    override fun bind(view: View, item: EngineItem) {
        view as LCModeTextView
        item as LCMultipleTextBean
        // The raw text, which may be null, is passed to toDisplayText without trimming or joining.
        view.text = item.text.toDisplayText()

    }
}
