/*
 * Renders a single-choice field as a DialogSelectView whose click runs MultiSelectOpenAction and
 * whose stored choice becomes a filter condition. bind turns the bean's items into bottom dialog
 * options and hands them, the view and this renderer to that action. prepare reads the view's
 * otherValue back into the bean's submitParams.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean
import com.norvivex.slm.view.select.DialogSelectView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * RadioBoxFieldRenderer 处理 LCRadioBoxBean 相关展示或交互。
 */
class RadioBoxFieldRenderer : BaseItemRenderer() {

    override fun createView(context: Context): View {
        return DialogSelectView(context)
            .apply { layoutParams = fullWidthParams }
    }

    override fun bind(view: View, item: EngineItem) {
        val selectView = view as DialogSelectView
        val radioBox = item as LCRadioBoxBean

        selectView.title = radioBox.title

        // A null items list yields no options rather than failing.
        val bottomItems: List<DialogBottomItem<Any>> = radioBox.items?.map {
            DialogBottomItem<Any>(it.name, it.value)
        }.orEmpty()
        selectView.setOnClickBlock(
            MultiSelectOpenAction(selectView, bottomItems, this)
        )
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val selectView = view as DialogSelectView
        val lcRadioBox = item as LCRadioBoxBean
        val params = hashMapOf<String, Any>()
        val values = mutableListOf<Any>().apply {
            (selectView.otherValue as? List<*>)?.mapNotNull { it }?.let(::addAll)
        }
        // Non-null entries of a list-typed otherValue are sent with the IN operator. If none
        // remain, an empty map still replaces the bean's submitParams.
        if (values.isNotEmpty()) {
            params["field"] = lcRadioBox.fieldName
            params["type"] = SchemaTypeMapper.toSchemaType(lcRadioBox)
            params["valueType"] = "fixed"
            params["operator"] = FilterOperator.IN.code()
            params["value"] = values
        }
        lcRadioBox.submitParams = params
        return lcRadioBox
    }
}
