/*
 * Renders a multiple-select field as a DialogSelectView and turns the chosen values into a filter
 * condition. bind builds the option list and hooks the click to ShowMultiSelectDialog. prepare
 * later reads the values held in the view's otherValue and writes submitParams on the bean, so it
 * depends on a list having been stored there.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean
import com.norvivex.slm.view.select.DialogSelectView
import viewbuild.engine.ViewBuildEngine.EngineItem

class MultiSelectHandler : BaseItemRenderer() {
    override fun bind(view: View, oItem: EngineItem) {
        val selectView = view as DialogSelectView
        val item = oItem as LCMultipleSelectBean
        // Each option becomes a name/value item, and a null option list gives an empty list.
        val selectList = item.items?.map { DialogBottomItem(it.name, it.value) } ?: listOf()
        selectView.title = item.title
        selectView.setOnClickBlock(ShowMultiSelectDialog(selectView, selectList, this))
    }

    override fun prepare(
        view: View,
        oItem: EngineItem
    ): EngineItem {
        val selectView = view as DialogSelectView
        val item = oItem as LCMultipleSelectBean
        val jsonMap = hashMapOf<String, Any?>()

        val selectedValues = mutableListOf<Any>()
        val otherValue = selectView.otherValue

        // Only a list counts as a selection, and nulls are dropped, so [null, "a"] submits ["a"].
        if (otherValue is List<*>) {
            val filtered = otherValue.filterNotNull()
            selectedValues.addAll(filtered)
        }
        // With nothing selected the map stays empty, but it is still assigned below and replaces
        // any earlier params.
        if (selectedValues.isNotEmpty()) {
            jsonMap["field"] = item.fieldName
            jsonMap["type"] = SchemaTypeMapper.toSchemaType(item)
            jsonMap["valueType"] = "fixed"
            jsonMap["operator"] = FilterOperator.IN.apiValue()
            jsonMap["value"] = selectedValues
        }
        item.submitParams = @Suppress("UNCHECKED_CAST") (jsonMap as Map<String, Any>)
        return item
    }

    override fun createView(context: Context): View {
        return DialogSelectView(context).apply {
            layoutParams = fullWidthParams
        }
    }
}
