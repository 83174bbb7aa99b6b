/*
 * Renders a grid cell as a plain placeholder View sized by the renderer's layoutParams and padded
 * by layoutMode.cellPadding converted with dp. bind only casts the item to LCGridBean and draws
 * nothing from it. An item of any other type fails with a ClassCastException.
 */
package view.lowcode.grid

import android.content.Context
import android.view.View
import app.lowcode.render.base.setCellPadding
import app.lowcode.render.base.BaseViewRenderer
import app.util.dp
import com.norvivex.slm.bean.lowCode.LCGridBean
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 网格 Cell 占位视图渲染器
 */
class GridCellRenderer : BaseViewRenderer() {


    override fun createView(context: Context): View {
        val v = View(context).apply {
            layoutParams = this@GridCellRenderer.layoutParams
            setCellPadding(this, dp(layoutMode.cellPadding))
        }
        return v
    }


    override fun bind(
        view: View,
        item: EngineItem
    ) {
        val bean = item as LCGridBean
    }

}
