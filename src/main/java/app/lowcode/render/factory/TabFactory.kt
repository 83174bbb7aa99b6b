/*
 * Creates an empty, padded View for a tab field. bind only checks that the item is an LCTabBean
 * and changes nothing on the view.
 */
package app.lowcode.render.factory

import android.view.View
import app.lowcode.render.base.setUniformPadding
import app.lowcode.render.base.BaseViewRenderer
import app.util.dp
import com.norvivex.slm.bean.lowCode.LCTabBean
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 选项卡渲染（仅对应 [LCTabBean]）
 *
 * - [createView]：创建占位 `View`
 * - [bind]：不设置额外状态
 */
class TabFactory : BaseViewRenderer() {

    override fun createView(context: android.content.Context): View {
        val view = View(context)
        view.layoutParams = layoutParams
        view.setUniformPadding(layoutMode.padding().dp)
        return view
    }

    /** 无操作 */
    override fun bind(view: View, item: EngineItem) {
        // The cast throws for any other item type, and that is the only effect bind has.
        item as LCTabBean
    }
}
