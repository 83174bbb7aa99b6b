/*
 * Shows an attachment filter as a select field with two choices, is empty or is not empty, and
 * turns the choice into a null check. Clicking the field opens a bottom list, and the picked
 * entry's text and Boolean value are stored on the view. prepare later reads that Boolean back
 * through otherValue.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.ext.getStringRes
import app.ext.showBottomListPop
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCAttachmentBean
import com.norvivex.slm.view.select.DialogSelectView

class AttachmentRenderer : BaseItemRenderer() {

    override fun createView(context: Context): View {
        return DialogSelectView(context).apply {
            layoutParams = fullWidthParams
        }
    }

    override fun bind(view: View, item: EngineItem) {
        val dialogView = view as DialogSelectView
        val bean = item as LCAttachmentBean

        dialogView.title = bean.title

        // The is-null entry carries the value true and the not-null entry carries false, and
        // prepare maps these back to operators.
        val selectItems = listOf(
            DialogBottomItem(getStringRes(R.string.dialog_search_is_null), true),
            DialogBottomItem(getStringRes(R.string.dialog_search_not_null), false)
        )
        dialogView.setOnClickBlock {
            // Inside itemClick, item is the picked DialogBottomItem and shadows the EngineItem
            // parameter of bind.
            dialogView.context.showBottomListPop(
                items = selectItems,
                itemClick = { item, _ ->
                    dialogView.setTextWithValue(item.text, item.value)
                }
            )
        }
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val dialogView = view as DialogSelectView
        val bean = item as LCAttachmentBean

        //搜索参数
        val paramsMap = HashMap<String, Any>()
        dialogView.otherValue?.apply {
            // Only a Boolean produces a condition, so with nothing chosen the map stays empty. No
            // value key is written because a null check needs none.
            if(this is Boolean){
                paramsMap["field"] = bean.fieldName
                paramsMap["type"] = SchemaTypeMapper.toSchemaType(bean)
                paramsMap["valueType"] = "fixed"
                paramsMap["operator"] = if(this){
                    FilterOperator.IS_NULL.operatorValue()
                }else{
                    FilterOperator.IS_NOT_NULL.operatorValue()
                }
            }
        }
        bean.submitParams = paramsMap

        return bean
    }

}
