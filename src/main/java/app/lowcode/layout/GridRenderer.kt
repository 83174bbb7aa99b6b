/*
 * Renders a grid layout entry as a plain full-width View that has no content of its own. prepare
 * returns the same item without adding search parameters. An item that is not an LCGridBean throws
 * ClassCastException.
 */
package app.lowcode.layout

import android.content.Context
import android.view.View
import app.lowcode.renderer.BaseItemRenderer
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.bean.lowCode.LCGridBean

class GridRenderer : BaseItemRenderer() {
    override fun createView(context: Context): View {
        return View(context).apply {
            layoutParams = fullWidthParams
        }
    }

    override fun bind(view: View, item: EngineItem) {
        val bean = item as LCGridBean
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val bean = item as LCGridBean
        return bean
    }
}
