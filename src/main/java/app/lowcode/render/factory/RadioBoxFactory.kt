/*
 * Renders a single-choice field in an LCModeOptionsView. createView applies padding, text size and
 * typeface from layoutMode. bind clears the view and adds exactly one option for the chosen entry.
 */
package app.lowcode.render.factory

import android.view.View
import app.lowcode.render.base.setUniformPadding
import app.lowcode.render.base.BaseViewRenderer
import app.util.dp
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean
import com.norvivex.slm.engine.multiType.view.LCModeOptionsView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 单项选择渲染（仅对应 [LCRadioBoxBean]）
 *
 * - [createView]：创建展示控件并应用布局/样式
 * - [bind]：从选项中选取唯一已选项进行展示
 */
class RadioBoxFactory : BaseViewRenderer() {

    override fun createView(context: android.content.Context): View {
        val view = LCModeOptionsView(context)
        view.layoutParams = layoutParams
        view.setUniformPadding(layoutMode.padding().dp)
        view.itemTextSize = layoutMode.textSize()
        view.textTypeface = layoutMode.typeface()
        return view
    }

    /** 从选项中选取唯一已选项进行展示 */
    override fun bind(view: View, item: EngineItem) {
        view as LCModeOptionsView
        item as LCRadioBoxBean

        // Takes the first entry that has selected set. If several are set, the rest are ignored. A
        // null list or no selection gives null.
        val selectItem = item.items?.firstOrNull { it.selected }
        view.removeAllViews()
        // One option is always added; with no selection, its name and color are both null. The
        // color is used only when enableColorValue is true.
        view.addOption(selectItem?.name, if (item.enableColorValue == true) selectItem?.color else null, layoutMode.textColor())
    }

}
