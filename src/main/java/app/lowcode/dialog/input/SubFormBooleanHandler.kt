/*
 * Renders a sub-form field as a two-choice picker that filters on whether the field is empty. bind
 * offers two localized entries carrying true and false and opens them through
 * BooleanChoiceLauncher. prepare turns the stored Boolean into an IS_EMPTY or IS_NOT_EMPTY
 * condition on submitParams.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.ext.getResString
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.view.select.DialogSelectView
import viewbuild.engine.ViewBuildEngine.EngineItem

class SubFormBooleanHandler : BaseItemRenderer() {

    override fun bind(view: View, oItem: EngineItem) {
        val selectView = view as DialogSelectView
        val item = oItem as LCSubFromBean
        selectView.title = item.title

        // The first entry carries true and the second false, and prepare relies on this pairing to
        // pick the operator.
        val selectList = listOf(
            DialogBottomItem(getResString(R.string.dialog_search_is_null), true),
            DialogBottomItem(getResString(R.string.dialog_search_not_null), false)
        )
        selectView.setOnClickBlock(
            BooleanChoiceLauncher(
                selectView,
                item,
                selectList
            )
        )
    }

    override fun prepare(view: View, oItem: EngineItem): EngineItem {
        val selectView = view as DialogSelectView
        val item = oItem as LCSubFromBean
        val jsonMap = hashMapOf<String, Any?>()
        val otherValue = selectView.otherValue
        // Only a Boolean value yields a condition, and a null or any other type leaves
        // submitParams as an empty map.
        if (otherValue != null && otherValue is Boolean) {
            jsonMap["field"] = item.fieldName
            jsonMap["type"] = SchemaTypeMapper.toSchemaType(item)
            jsonMap["valueType"] = "fixed"
            // A true value maps to IS_EMPTY and false maps to IS_NOT_EMPTY, while the value list
            // is sent empty.
            jsonMap["operator"] = if (otherValue) FilterOperator.IS_EMPTY.apiValue() else FilterOperator.IS_NOT_EMPTY.apiValue()
            jsonMap["value"] = emptyList<Any>()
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
