/*
 * Shows a hierarchical selection as a select field and turns the chosen nodes into an IN filter.
 * Clicking the field opens the cascader dialog, seeded with the CascadeBean list that the view
 * currently holds in otherValue. prepare reads that same list back and sends the ids of the
 * selected nodes.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.common.base.core.util.ext.showCascaderDialog
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.lowCode.LCCascaderBean
import com.norvivex.slm.view.select.DialogSelectView

class CascaderRenderer : BaseItemRenderer() {

    override fun createView(context: Context): View {
        return DialogSelectView(context).apply {
            layoutParams = fullWidthParams
        }
    }

    override fun bind(view: View, item: EngineItem) {
        val dialogView = view as DialogSelectView
        val bean = item as LCCascaderBean

        dialogView.title = bean.title

        //层次选择
        bean.multipleChoice = true
        dialogView.setOnClickBlock {
            val selectedIdList = arrayListOf<CascadeBean>()
            // The list is rebuilt on each click from the view's value, so the dialog opens with
            // the current selection. Elements that are not CascadeBean are dropped.
            dialogView.otherValue?.apply {
                if(this is List<*>){
                    selectedIdList.addAll(this.filterIsInstance<CascadeBean>())
                }
            }

            // singleChoice is always false here because bind sets multipleChoice to true just
            // before. A null title becomes an empty string, and a null level falls back to
            // Integer.MAX_VALUE, which puts no practical limit on depth.
            it.context.showCascaderDialog(
                title = bean.title ?: "",
                maxLevel = bean.level ?: Integer.MAX_VALUE,
                singleChoice = !bean.multipleChoice,
                maxSize = bean.maxSize,
                mIsShowOptionCode = bean.isShowOptionCode,
                toLastLevel = bean.isToLastLevel,
                showLevel = bean.isShowLevel,
                callback = CascaderSelectCallback(this@CascaderRenderer, dialogView, bean),
                appId = bean.appId,
                formId = bean.id,
                alreadyValue = selectedIdList
            )
        }
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val dialogView = view as DialogSelectView
        val bean = item as LCCascaderBean

        //搜索参数
        val paramsMap = HashMap<String, Any>()
        val selectedIdList = arrayListOf<CascadeBean>()
        dialogView.otherValue?.apply {
            if(this is List<*>){
                selectedIdList.addAll(this.filterIsInstance<CascadeBean>())
            }
        }
        // With two nodes whose ids are A and B selected, value becomes [A, B]. With none, the map
        // stays empty and is still assigned, which clears any earlier filter.
        if(selectedIdList.isNotEmpty()){
            paramsMap["field"] = bean.fieldName
            paramsMap["type"] = SchemaTypeMapper.toSchemaType(bean)
            paramsMap["valueType"] = "fixed"
            paramsMap["operator"] = FilterOperator.IN.operatorValue()
            paramsMap["value"] = selectedIdList.map { it.id }
        }
        bean.submitParams = paramsMap

        return bean
    }

}
