/*
 * Renders a single-select field as a DialogSelectView whose click opens
 * SingleSelectDialogLauncher, and converts the chosen values into a filter condition. bind must
 * run first so the click handler exists. prepare then reads the values the dialog left in the
 * view's otherValue and stores them in the bean's submitParams.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.view.select.DialogSelectView
import viewbuild.engine.ViewBuildEngine.EngineItem

class SingleSelectHandler : BaseItemRenderer() {
    override fun bind(
        view: View,
        oItem: EngineItem
    ) {
        val selectView = view as DialogSelectView
        val item = oItem as LCSingleSelectBean
        // Options map name to value one to one, and a null items list gives no options.
        val selectList: List<DialogBottomItem<Any?>> =
            item.items?.map { DialogBottomItem(it.name, it.value) } ?: listOf()
        selectView.title = item.title
        selectView.setOnClickBlock(SingleSelectDialogLauncher(this, selectView, selectList))

    }

    override fun prepare(
        view: View,
        oItem: EngineItem
    ): EngineItem {
        val selectView = view as DialogSelectView
        val item = oItem as LCSingleSelectBean
        var jsonMap = hashMapOf<String, Any?>()

        val selectedValues = mutableListOf<Any>()
        val otherValue = selectView.otherValue

        // Selections arrive as a list, so a non-list value is ignored, and for example [1, null]
        // becomes [1].
        if (otherValue is List<*>) {
            val filtered = otherValue.filterNotNull()
            selectedValues.addAll(filtered)
        }
        // Selected values go out with the IN operator as a fixed value list, and with none
        // selected the params are an empty map.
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
