/*
 * Renders a QR code field as a styled text line that never shows the field's value. bind always
 * writes the result of toDisplayText on an empty string, so every row bound here looks the same.
 */
package app.lowcode.render.factory

import android.text.TextUtils
import android.view.View
import app.ext.toDisplayText
import app.lowcode.render.base.BaseViewRenderer
import com.norvivex.slm.bean.lowCode.LCQRCodeBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import app.support.outline.text.TextHelper
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 二维码字段渲染（仅对应 [LCQRCodeBean]）
 *
 * - [createView]：创建并配置展示文本的 `LCModeTextView`
 * - [bind]：当前不展示实际值，统一使用 `toDisplayText` 占位
 */
class QrCodeFactory : BaseViewRenderer() {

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

    /** 暂不展示实际值，统一占位 */
    override fun bind(view: View, item: EngineItem) {
        view as LCModeTextView
        // The cast only checks the item type; nothing is read from the LCQRCodeBean.
        item as LCQRCodeBean

        // The text is the same for every QR code item, whatever its content.
        view.text = "".toDisplayText()
    }

}
