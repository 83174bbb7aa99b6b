/*
 * Renders a tab layout entry as a bare View with no layout params assigned, unlike the grid and
 * group renderers. prepare returns the same LCTabBean, and any other item type throws
 * ClassCastException.
 */
package app.lowcode.layout

import android.content.Context
import android.view.View
import app.lowcode.renderer.BaseItemRenderer
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.bean.lowCode.LCTabBean

class TabRenderer : BaseItemRenderer() {
    override fun createView(context: Context): View {
        return View(context)
    }

    override fun bind(view: View, item: EngineItem) {
        val bean = item as LCTabBean
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val bean = item as LCTabBean
        return bean
    }
}
