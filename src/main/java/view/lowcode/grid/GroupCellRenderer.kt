/*
 * Renders a read-only sub-table cell as a plain placeholder View that uses the renderer's
 * layoutParams and the dp-converted layoutMode.cellPadding. bind only casts the item to
 * LCGroupBean and sets nothing on the view. A non-LCGroupBean item therefore throws a
 * ClassCastException.
 */
package view.lowcode.grid

import android.content.Context
import android.view.View
import app.lowcode.render.base.setCellPadding
import app.lowcode.render.base.BaseViewRenderer
import app.util.dp
import com.norvivex.slm.bean.lowCode.LCGroupBean
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 子表Cell(占位，不可编辑）渲染器
 */
class GroupCellRenderer : BaseViewRenderer() {

    override fun createView(context: Context): View {
        // 占位 View（不可编辑）
        val v = View(context).apply {
            layoutParams = this@GroupCellRenderer.layoutParams
            // 内边距
            setCellPadding(this, dp(layoutMode.cellPadding))
        }
        return v
    }

    override fun bind(view: View, item: EngineItem,) {
        val bean = item as LCGroupBean
    }
}
