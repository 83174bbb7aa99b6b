/*
 * Renders a multiple-select bean as a list of options. createView builds and styles an
 * LCModeOptionsView from ModeStyle. bindView then refills that view from the bean's selected
 * options each time an item is bound, so a reused view shows only the current item's options.
 */
package app.view.multitype

import android.content.Context
import android.view.View
import app.http.applyBackground
import app.util.toDrawable
import app.view.ModeRenderer
import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean
import com.norvivex.slm.engine.multiType.view.LCModeOptionsView
import viewbuild.engine.ViewBuildEngine.EngineItem

internal class ModeOptionsViewRenderer : ModeRenderer(){

    public override fun createView(context: Context): View {
        val result = LCModeOptionsView(context)
        result.setLayoutParams(defaultLayoutParams)
        applyBackground(result, toDrawable(ModeStyle.background()))
        result.setItemTextSize(ModeStyle.textSize())
        result.setTextTypeface(ModeStyle.typeface())
        return result
    }

    override fun bindView(view: View, item: EngineItem) {
        val optionsView: LCModeOptionsView = view as LCModeOptionsView
        val bean: LCMultipleSelectBean = item as LCMultipleSelectBean
        val items = bean.getItems()

        // A null item list gives a null selectList, which the empty branch below handles.
        val selectList = items?.filter { it.select }

        //一定要清空原有数据
        optionsView.removeAllViews()

        if (null == selectList || selectList.isEmpty()) {
            // With nothing selected, one option with a null name and color is still added, so the
            // view is not left empty.
            optionsView.addOption(null,null, ModeStyle.itemStyle())
        } else {
            for (option in selectList) {
                // A color is passed only when getEnableColorValue returns exactly true; false or
                // null gives no color.
                optionsView.addOption(
                    option.name,
                    if (bean.getEnableColorValue() == true) option.color else null,
                    ModeStyle.itemStyle()
                )
            }
        }
    }

}
