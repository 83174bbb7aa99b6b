/*
 * Handles a field that takes no input. It renders an empty View and hands the LCRemarkBean back
 * unchanged, with no validation or filter parameters.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.renderer.BaseItemRenderer
import com.norvivex.slm.bean.lowCode.LCRemarkBean
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 备注
 */
class RemarkHandler : BaseItemRenderer() {
    override fun createView(context: Context): View {
        // Plain View placeholder, so the field shows nothing.
        return View(context)
    }

    override fun bind(view: View, item: EngineItem ) {
        val bean = item as LCRemarkBean
    }

    override fun prepare(view: View, item: EngineItem ): EngineItem {
        val bean = item as LCRemarkBean
        return bean
    }
}
