/*
 * Shows a single-select item's chosen value as one option in an LCModeOptionsView. createView
 * sizes, pads and styles the view from layoutMode, and bind rebuilds its content from the
 * LCSingleSelectBean on every call.
 */
package app.lowcode.render.factory

import android.content.Context
import android.view.View
import app.lowcode.render.base.setUniformPadding
import app.lowcode.render.base.BaseViewRenderer
import app.util.dp
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.engine.multiType.view.LCModeOptionsView
import viewbuild.engine.ViewBuildEngine

class SingleSelectRenderer : BaseViewRenderer() {
    override fun bind(view: View, item: ViewBuildEngine.EngineItem) {
        val vw = view as LCModeOptionsView
        val obj = item as LCSingleSelectBean

        // A reused view may still hold the previous item's option, so it is cleared first to leave
        // exactly one.
        vw.removeAllViews()
        // A null value passes a null name, and the option's own color is passed only when
        // enableColorValue is true.
        vw.addOption(
            obj.value?.name,
            if (obj.enableColorValue == true) obj.value?.color else null,
            layoutMode.color()
        )
    }

    override fun createView(context: Context): View {
        val vw = LCModeOptionsView(context)
        vw.layoutParams = layoutParams
        // The padding from layoutMode is converted with dp and applied equally to all four sides.
        vw.setUniformPadding(layoutMode.padding().dp)
        vw.itemTextSize = layoutMode.textSize()
        vw.textTypeface = layoutMode.typeface()
        return vw
    }
}
