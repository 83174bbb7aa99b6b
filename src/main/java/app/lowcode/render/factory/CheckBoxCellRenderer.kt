/*
 * Renders a read-only multi-select cell as an LCModeOptionsView holding one option per selected
 * item. createView sets cell padding, text size and typeface from layoutMode. bind clears the view
 * and rebuilds its options on every call, so it can run repeatedly on the same view.
 */
package app.lowcode.render.factory

import android.content.Context
import android.view.View
import app.lowcode.render.base.setCellPadding
import app.lowcode.render.base.BaseViewRenderer
import app.util.dp
import com.norvivex.slm.bean.lowCode.LCCheckBoxBean
import com.norvivex.slm.engine.multiType.view.LCModeOptionsView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 多选（不可编辑）渲染器
 */
class CheckBoxCellRenderer : BaseViewRenderer() {

    override fun createView(context: Context): View {
        val optionsView = LCModeOptionsView(context).apply {
            layoutParams = this@CheckBoxCellRenderer.layoutParams
            setCellPadding(this, dp(this@CheckBoxCellRenderer.layoutMode.cellPadding))
            itemTextSize = this@CheckBoxCellRenderer.layoutMode.textSize()
            textTypeface = this@CheckBoxCellRenderer.layoutMode.typeface()
        }
        return optionsView
    }

    override fun bind(view: View, item: EngineItem) {
        val optionsView = view as LCModeOptionsView
        val bean = item as LCCheckBoxBean
        // Only items whose selected is exactly true count; items with null or false are skipped.
        val items = bean.items.filter { it.selected == true }
        // Clearing first stops options from an earlier bind from piling up.
        optionsView.removeAllViews()
        if (items.isEmpty()) {
            // With no selection, a single option with a null name and null color is still added
            // instead of leaving the view empty.
            optionsView.addOption(null, null, layoutMode.textColor() )
            return
        }

        for (itemBean in items) {
            // Item colors are passed only when enableColorValue is exactly true; null or false
            // passes a null color.
            val colorValue = if (bean.enableColorValue == true) {
                itemBean.color
            } else {
                null
            }
            optionsView.addOption(itemBean.name, colorValue, layoutMode.textColor())
        }

    }
}
