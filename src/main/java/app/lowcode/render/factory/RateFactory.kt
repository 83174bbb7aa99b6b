/*
 * Renders a rating field as a styled text line made of the numeric rate followed by the string
 * resource R.string.minute. createView sets up the LCModeTextView, and bind fills it after casting
 * the view and the item.
 */
package app.lowcode.render.factory

import android.text.TextUtils
import android.view.View
import app.ext.getStringRes
import app.ext.toDisplayText
import app.lowcode.render.base.BaseViewRenderer
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCRateBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import app.support.outline.text.TextHelper
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 评分字段渲染（仅对应 [LCRateBean]）
 *
 * - [createView]：创建并配置展示文本的 `LCModeTextView`
 * - [bind]：展示评分值及单位
 */
class RateFactory : BaseViewRenderer() {

    override fun createView(context: android.content.Context): View {
        val view = LCModeTextView(context)
        view.layoutParams = layoutParams
        TextHelper.applyModeTextStyle(layoutMode, view, true)
        view.ellipsize = TextUtils.TruncateAt.END
        TextHelper.applyTextColor(layoutMode, context, view)
        view.textSize = layoutMode.textSize()
        view.typeface = layoutMode.typeface()
        return view
    }

    /** 展示评分值及单位 */
    override fun bind(view: View, item: EngineItem) {
        view as LCModeTextView
        item as LCRateBean

        // For a rate of 4, the text is "4" followed by the minute resource text. A StringBuffer is
        // a CharSequence, so it is assigned to view.text directly.
        view.text = (item.rate?.let { 
            StringBuffer(it.toString()).apply { 
                append(getStringRes(R.string.minute)) 
            } 
        } ?: "".toDisplayText())
    }
}
