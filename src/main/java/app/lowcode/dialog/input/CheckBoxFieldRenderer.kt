/*
 * Renders a multi-choice field as a DialogSelectView that opens a bottom multi-select dialog and
 * turns the stored choices into a filter condition. bind builds the dialog options once from the
 * bean's items and installs a click block. Each click opens a new dialog preselected from the
 * view's otherValue, and SelectValuesCallback receives the picks. prepare later reads the same
 * otherValue back and stores an IN condition in the bean's submitParams.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCCheckBoxBean
import com.norvivex.slm.dialog.bottom.PullMultipleSelectDialog
import com.norvivex.slm.view.select.DialogSelectView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * CheckBoxFieldRenderer 处理 LCCheckBoxBean 相关展示或交互。
 */
class CheckBoxFieldRenderer : BaseItemRenderer() {

    override fun createView(context: Context): View {
        return DialogSelectView(context)
            .apply { layoutParams = fullWidthParams }
    }

    override fun bind(view: View, item: EngineItem) {
        val selectView = view as DialogSelectView
        val checkBox = item as LCCheckBoxBean

        selectView.title = checkBox.title

        val bottomItems: List<DialogBottomItem<Any>> = checkBox.items.map {
            DialogBottomItem(it.name, it.value)
        }

        selectView.setOnClickBlock {
            val dialog = PullMultipleSelectDialog<Any>(selectView.context)
            // The dialog gets a copy, so if it changes its list, the bottomItems captured by this
            // click block stay as they were.
            dialog.items = bottomItems.toMutableList()
            val selectedValues = mutableListOf<Any>()
            (selectView.otherValue as? List<*>)?.mapNotNull { it }?.let(selectedValues::addAll)
            dialog.selectedValues.apply {
                clear()
                addAll(selectedValues)
            }
            dialog.setItemClickListener(SelectValuesCallback(selectView))
            dialog.show {}
        }
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val selectView = view as DialogSelectView
        val checkBox = item as LCCheckBoxBean
        val params = hashMapOf<String, Any>()
        val values = mutableListOf<Any>().apply {
            (selectView.otherValue as? List<*>)?.mapNotNull { it }?.let(::addAll)
        }
        // Example: an otherValue of [1, null, 3] gives values [1, 3] and an IN condition on them.
        // Null entries, a non-list value or no value give an empty params map, and that map still
        // replaces any earlier submitParams.
        if (values.isNotEmpty()) {
            params["field"] = checkBox.fieldName
            params["type"] = SchemaTypeMapper.toSchemaType(checkBox)
            params["valueType"] = "fixed"
            params["operator"] = FilterOperator.IN.code()
            params["value"] = values
        }
        checkBox.submitParams = params
        return checkBox
    }
}
