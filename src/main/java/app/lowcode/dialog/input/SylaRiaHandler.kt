/*
 * Renders nothing for an LCSylaRiaBean field and returns the bean from prepare as is, with no
 * validation or filter parameters.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.renderer.BaseItemRenderer
import com.norvivex.slm.bean.lowCode.LCSylaRiaBean
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 关联表单：关联表单查询控件。
 *
 * 关联表单查询控件不需要和用户交互。
 */
class SylaRiaHandler : BaseItemRenderer() {

    override fun createView(context: Context): View {
        // Empty placeholder View; bind only casts the item.
        return View(context)
    }

    override fun bind(view: View, item: EngineItem ) {
        val bean = item as LCSylaRiaBean
    }

    override fun prepare(view: View, item: EngineItem ): EngineItem {
        // 非用户输入控件，直接透传
        val bean = item as LCSylaRiaBean
        return bean
    }
}
