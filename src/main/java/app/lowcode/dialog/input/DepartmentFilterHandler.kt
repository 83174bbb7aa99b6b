/*
 * Renders a department filter field as a select view and turns the chosen departments into an IN
 * condition on their ids. createView builds a full-width DialogSelectView. bind sets the title
 * and, on click, opens the department picker seeded with the departments held in the view's
 * otherValue. prepare later reads that same otherValue to fill submitParams, so otherValue is the
 * state shared between picking and submitting. It only counts when it holds a list of
 * DepartmentBean.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.ext.showDepartmentSelectDialog
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.bean.lowCode.LCDepartmentBean
import com.norvivex.slm.view.select.DialogSelectView
import viewbuild.engine.ViewBuildEngine

/**
 * 部门筛选处理器。
 *
 * 适用控件：[LCDepartmentBean]
 */
class DepartmentFilterHandler : BaseItemRenderer() {

    override fun createView(context: Context): View {
        val view = DialogSelectView(context)
        view.layoutParams = fullWidthParams
        return view
    }

    override fun bind(oView: View, oItem: ViewBuildEngine.EngineItem) {
        val view = oView as DialogSelectView
        val item = oItem as LCDepartmentBean
        view.title = item.title
        // multipleChoice is forced to true, so the picker below always gets true for its
        // multiple argument and allows multiple departments, whatever the schema says.
        item.multipleChoice = true
        // Each click rebuilds the seed list from otherValue and drops any entry that is not a
        // DepartmentBean, so the picker opens with the current selection.
        view.setOnClickBlock { view1 ->
            // 当前已选部门
            val list = ArrayList<DepartmentBean>()
            val otherValue = view.otherValue
            if (otherValue is List<*>) {
                list.addAll(otherValue.filterIsInstance<DepartmentBean>())
            }
            // maxCount comes from the schema's maxSize, while multiple is the forced true. The
            // callback is handed this view.
            view1.context.showDepartmentSelectDialog(
                multiple = item.multipleChoice,
                maxCount = item.maxSize,
                selectedDepartments = list,
                select = DepartmentSelectCallback(view))
        }
    }

    override fun prepare(oView: View, oItem: ViewBuildEngine.EngineItem): ViewBuildEngine.EngineItem {
        val view = oView as DialogSelectView
        val item = oItem as LCDepartmentBean
        val keyValue = hashMapOf<String, Any>()
        val selected = ArrayList<DepartmentBean>()
        val otherValue = view.otherValue
        if (otherValue is List<*>) {
            selected.addAll(otherValue.filterIsInstance<DepartmentBean>())
        }
        // With nothing selected no keys are written, and submitParams becomes an empty map,
        // replacing any earlier map on the item.
        if (selected.isNotEmpty()) {
            keyValue["field"] = item.fieldName
            keyValue["type"] = SchemaTypeMapper.toSchemaType(item)
            keyValue["valueType"] = "fixed"
            keyValue["operator"] = FilterOperator.IN.toValue()
            // Only ids are sent: departments with ids 3 and 8 give value [3, 8] under the IN
            // operator.
            keyValue["value"] = selected.map { it.id }
        }
        item.submitParams = keyValue
        return item
    }

}
