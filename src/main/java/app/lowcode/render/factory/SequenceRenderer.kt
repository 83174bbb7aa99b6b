/*
 * Shows a sequence item's text in a single styled text view: createView builds an LCModeTextView
 * from layoutMode and layoutParams, and bind fills it with the LCSequenceBean's text passed
 * through toDisplayText.
 */
package app.lowcode.render.factory

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.ext.toDisplayText
import app.lowcode.render.base.BaseViewRenderer
import app.support.outline.text.TextHelper
import com.norvivex.slm.bean.lowCode.LCSequenceBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import viewbuild.engine.ViewBuildEngine

class SequenceRenderer : BaseViewRenderer() {
    override fun bind(view: View, item: ViewBuildEngine.EngineItem) {
        // Both casts throw ClassCastException if the engine pairs this renderer with another view
        // or item type.
        val tv = view as LCModeTextView
        val obj = item as LCSequenceBean
        tv.text = obj.text.toDisplayText()
    }
    override fun createView(context: Context): View {
        val tv = LCModeTextView(context)
        tv.layoutParams = layoutParams
        TextHelper.applyModeTextStyle(layoutMode,tv, true)
        // Text that is cut short ends in an ellipsis.
        tv.ellipsize = TextUtils.TruncateAt.END
        TextHelper.applyTextColor(layoutMode,context,tv)
        tv.textSize = layoutMode.textSize()
        tv.typeface = layoutMode.typeface()

        return tv
    }
}
