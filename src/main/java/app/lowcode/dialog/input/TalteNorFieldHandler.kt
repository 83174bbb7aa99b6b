/*
 * Treats an LCTalteNorFieldBean field as having no display. An empty View is created and prepare
 * returns the item unchanged, so the field adds no filter.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.renderer.BaseItemRenderer
import com.norvivex.slm.bean.lowCode.LCTalteNorFieldBean
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 关联表单关联字段
 */
class TalteNorFieldHandler : BaseItemRenderer() {

    override fun createView(context: Context): View {
        // Placeholder View with no content or listeners.
        return View(context)
    }

    override fun bind(view: View, item: EngineItem ) {
        val bean = item as LCTalteNorFieldBean
    }

    override fun prepare(view: View, item: EngineItem ): EngineItem {
        // 非用户输入控件，直接透传
        return item as LCTalteNorFieldBean
    }
}
