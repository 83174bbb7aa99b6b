/*
 * Renders a multiple-choice field as a set of options in an LCModeOptionsView. createView sets
 * padding, text size and typeface from layoutMode. bind rebuilds the options from the item's
 * selected entries every time it runs.
 */
package app.lowcode.render.factory

import android.view.View
import app.lowcode.render.base.BaseViewRenderer
import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean
import com.norvivex.slm.engine.multiType.view.LCModeOptionsView
import app.util.dp
import app.lowcode.render.base.setUniformPadding
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 多项选择渲染（仅对应 [LCMultipleSelectBean]）
 *
 * - [createView]：创建展示控件并应用布局/样式
 * - [bind]：仅渲染已选项；无选中时渲染默认占位项
 */
class MultipleSelectFactory : BaseViewRenderer() {

    override fun createView(context: android.content.Context): View {
        val view = LCModeOptionsView(context)
        view.layoutParams = layoutParams
        // The padding from padding() is converted through the dp extension and applied to all four
        // sides.
        view.setUniformPadding(layoutMode.padding().dp)
        view.itemTextSize = layoutMode.textSize()
        view.textTypeface = layoutMode.typeface()
        return view
    }

    /** 仅渲染已选项；无则渲染默认项 */
    override fun bind(view: View, item: EngineItem) {
        view as LCModeOptionsView
        item as LCMultipleSelectBean

        // A null items list gives null here, and the next check treats that the same as no
        // selection.
        val selectItems = item.items?.filter { it.select }
        // Clearing first stops a view that is bound again from keeping options added by an earlier
        // bind.
        view.removeAllViews()
        if (selectItems.isNullOrEmpty()) {
            // When nothing is selected, one option with a null name and a null color is added as a
            // placeholder.
            view.addOption(null, null, layoutMode.textColor())
        } else {
            for (c in selectItems) {
                view.addOption(
                    c.name,
                    if (item.enableColorValue == true) c.color else null,
                    layoutMode.textColor(),
                )

            }

        }
    }


}
