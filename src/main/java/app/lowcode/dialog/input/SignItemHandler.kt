/*
 * Renderer for a sign field that creates a plain View, while bind and prepare only cast the item
 * to LCSignBean, so prepare returns the bean with its submit params untouched and a wrong item
 * type throws ClassCastException.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.renderer.BaseItemRenderer
import com.norvivex.slm.bean.lowCode.LCSignBean
import viewbuild.engine.ViewBuildEngine.EngineItem

class SignItemHandler : BaseItemRenderer() {
    override fun bind(view: View, oItem: EngineItem) {
        val item = oItem as LCSignBean
    }

    override fun prepare(view: View, oItem: EngineItem): EngineItem {
        val item = oItem as LCSignBean
        return item
    }

    override fun createView(context: Context): View {
        return View(context)
    }
}
