/*
 * Renders a member filter field as a select view and turns the chosen members into an IN condition
 * on their ids. bind sets the title and, on click, opens the member picker seeded with the members
 * held in the view's otherValue. The picker's result is joined into a name label and stored back
 * together with the list. prepare reads that stored list to fill submitParams, so otherValue is
 * the state shared between picking and submitting.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.ext.joinWith as itemListToString
import app.ext.showMemberSelectDialog
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.view.select.DialogSelectView
import viewbuild.engine.ViewBuildEngine

/**
 * 成员筛选处理器。
 *
 * 适用控件：[LCMemberBean]
 */
class MemberFilterHandler : BaseItemRenderer() {

    override fun createView(context: Context): View {
        val view = DialogSelectView(context)
        view.layoutParams = fullWidthParams
        return view
    }

    override fun bind(oView: View, oItem: ViewBuildEngine.EngineItem) {
        val view = oView as DialogSelectView
        val item = oItem as LCMemberBean
        view.title = item.title
        // multipleChoice is forced to true, so the picker below always gets true for its
        // multiple argument.
        item.multipleChoice = true
        // Each click rebuilds the seed list from otherValue and keeps only Member entries, so the
        // picker opens with the current selection.
        view.setOnClickBlock { view1 ->
            // 当前已选成员
            val list = ArrayList<Member>()
            val otherValue = view.otherValue
            if (otherValue is List<*>) {
                list.addAll(otherValue.filterIsInstance<Member>())
            }
            view1.context.showMemberSelectDialog(
                multiple = item.multipleChoice,
                maxCount = item.maxSize,
                selectedMembers = list) { each ->
                val names = each.itemListToString("，", MemberNameMapper)
                // The picked Member list is stored with the names, and prepare reads it back as the
                // filter selection.
                view.setTextWithValue(names, each)
                // The joined names are also written straight into the binding's select text.
                view.viewBinding.select.text = names
            }
        }
    }

    override fun prepare(oView: View, oItem: ViewBuildEngine.EngineItem): ViewBuildEngine.EngineItem {
        val view = oView as DialogSelectView
        val item = oItem as LCMemberBean
        val keyValue = hashMapOf<String, Any>()
        val selected = ArrayList<Member>()
        val otherValue = view.otherValue
        if (otherValue is List<*>) {
            selected.addAll(otherValue.filterIsInstance<Member>())
        }
        // An empty or missing selection writes no keys, so submitParams becomes an empty map.
        if (selected.isNotEmpty()) {
            keyValue["field"] = item.fieldName
            keyValue["type"] = SchemaTypeMapper.toSchemaType(item)
            keyValue["valueType"] = "fixed"
            keyValue["operator"] = FilterOperator.IN.toValue()
            // Only member ids go into value: ids 5 and 9 give [5, 9].
            keyValue["value"] = selected.map { it.id }
        }
        item.submitParams = keyValue
        return item
    }

}
