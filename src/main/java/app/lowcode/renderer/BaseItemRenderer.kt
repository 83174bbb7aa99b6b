/*
 * Base for low-code item renderers, giving each subclass one match-parent-width, wrap-content
 * LinearLayout params object and default handle and prepare behaviour.
 */
package app.lowcode.renderer

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import viewbuild.engine.ViewBuildEngine
import viewbuild.engine.ViewDelegate
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

abstract class BaseItemRenderer : ViewDelegate<View, ViewBuildEngine.EngineItem>() {

    @JvmField
    val fullWidthParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun handle(view: View, item: ViewBuildEngine.EngineItem, current: Boolean): Boolean {
        // Throws ClassCastException if the item is not a BaseLowCodeBean; otherwise the cast
        // result is unused and false is returned.
        item as BaseLowCodeBean
        return false
    }

    /**
     * Returns the item unchanged; renderers that submit a value override this.
     */
    override fun prepare(view: View, item: ViewBuildEngine.EngineItem): ViewBuildEngine.EngineItem = item
}
