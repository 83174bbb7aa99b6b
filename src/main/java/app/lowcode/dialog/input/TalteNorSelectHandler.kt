/*
 * Renders a multi-choice select field and builds an IN filter from its chosen entries. bind sets
 * the title, forces multiple choice on the bean and attaches a TalteNorLauncher as the click
 * block. prepare later reads the selection back from the view's otherValue and stores the filter
 * in the bean's submitParams.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.view.select.DialogSelectView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 关联表单：选择弹层提交
 */
class TalteNorSelectHandler : BaseItemRenderer() {

    override fun createView(context: Context): View {
        val view = DialogSelectView(context).apply {
            layoutParams = fullWidthParams
        }
        return view
    }

    override fun bind(view: View, item: EngineItem ) {
        val selectView = view as DialogSelectView
        val bean = item as LCTalteNorBean
        selectView.title = bean.title

        // Set on every bind, overriding whatever value the bean arrived with.
        bean.multipleChoice = true
        selectView.setOnClickBlock(TalteNorLauncher(bean, this, selectView))
    }

    override fun prepare(view: View, item: EngineItem ): EngineItem {
        val selectView = view as DialogSelectView
        val bean = item as LCTalteNorBean

        val builtinParams = hashMapOf<String, Any?>()
        // 只取已选值中的关联表单条目
        val selectedList = ArrayList<TalteNorItemBean>()
        val otherValue = selectView.otherValue
        if (otherValue is List<*>) {
            // Entries that are not TalteNorItemBean are dropped.
            selectedList.addAll(otherValue.filterIsInstance<TalteNorItemBean>())
        }
        
        // With no usable selection the map stays empty, and it replaces any earlier filter.
        if (selectedList.isNotEmpty()) {
            builtinParams["field"] = bean.fieldName
            builtinParams["type"] = SchemaTypeMapper.toSchemaType(bean)
            builtinParams["valueType"] = "fixed"
            builtinParams["operator"] = FilterOperator.IN.value
            // Only ids are submitted, e.g. selected items with ids 7 and 9 give [7, 9].
            builtinParams["value"] = selectedList.map { it.id }
        }
        bean.submitParams = @Suppress("UNCHECKED_CAST") (builtinParams as Map<String, Any>)
        return bean
    }
}
