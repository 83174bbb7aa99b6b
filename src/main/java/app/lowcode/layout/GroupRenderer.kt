/*
 * Renders a group layout entry as a plain full-width View that has no content of its own. prepare
 * returns the same item without adding search parameters. An item that is not an LCGroupBean
 * throws ClassCastException.
 */
package app.lowcode.layout

import android.content.Context
import android.view.View
import app.lowcode.renderer.BaseItemRenderer
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.bean.lowCode.LCGroupBean

class GroupRenderer : BaseItemRenderer() {
    override fun createView(context: Context): View {
        return View(context).apply {
            layoutParams = fullWidthParams
        }
    }

    override fun bind(view: View, item: EngineItem) {
        val bean = item as LCGroupBean
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val bean = item as LCGroupBean
        return bean
    }
}
