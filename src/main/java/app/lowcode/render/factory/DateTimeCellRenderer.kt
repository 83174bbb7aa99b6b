/*
 * Renders a read-only date-time cell. createView builds an LCModeTextView styled from layoutMode
 * with end ellipsizing. bind formats bean.value with the configured bean.format through
 * formatDateTime and sets the result via toDisplayText.
 */
package app.lowcode.render.factory

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.ext.formatDateTime
import app.ext.toDisplayText
import app.support.outline.text.TextHelper
import app.lowcode.render.base.BaseViewRenderer
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 日期时间（不可编辑）渲染器
 * 按配置的格式展示
 */
class DateTimeCellRenderer : BaseViewRenderer() {

    override fun createView(context: Context): View {
        val view = LCModeTextView(context).apply {
            layoutParams = this@DateTimeCellRenderer.layoutParams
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
        val bean = item as LCDateTimeBean
        val value = bean.value
        // A null value skips formatting entirely, so toDisplayText receives null.
        val display = value?.formatDateTime(bean.format)
        tv.text = toDisplayText(display)
    }
}
