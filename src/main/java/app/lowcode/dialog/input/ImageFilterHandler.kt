/*
 * Renders an image filter field whose only choices are whether the image is empty or not. bind
 * shows a two-entry bottom list on click and stores the picked label and its Boolean in the view.
 * prepare reads that Boolean back from otherValue and turns it into a null-check condition in
 * submitParams. If otherValue holds no Boolean, prepare submits an empty map.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.ext.getString
import app.ext.showBottomListPop
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCImageBean
import com.norvivex.slm.view.select.DialogSelectView
import viewbuild.engine.ViewBuildEngine

/**
 * 图片筛选处理器。
 *
 * 适用控件：[LCImageBean]
 */
class ImageFilterHandler : BaseItemRenderer() {

    override fun createView(context: Context): View {
        val view = DialogSelectView(context)
        view.layoutParams = fullWidthParams
        return view
    }

    override fun bind(oView: View, oItem: ViewBuildEngine.EngineItem) {
        val view = oView as DialogSelectView
        val item = oItem as LCImageBean
        view.title = item.title
        // Labels come from string resources, while the stored value stays a plain Boolean whatever
        // the text.
        val isNull = getString(R.string.dialog_search_is_null)
        val isNotNull = getString(R.string.dialog_search_not_null)

        // Each option's value encodes the choice: true means "is null" and false means "not null".
        // prepare maps these to operators.
        val list = listOf(
            DialogBottomItem(isNull, true),
            DialogBottomItem(isNotNull, false)
        )
        // The picked item's text is shown, and its Boolean is kept as the view's value for prepare
        // to read.
        view.setOnClickBlock { _ ->
            view.context.showBottomListPop(items = list) { any, _ ->
                view.setTextWithValue(any.text, any.value)
            }
        }
    }

    override fun prepare(oView: View, oItem: ViewBuildEngine.EngineItem): ViewBuildEngine.EngineItem {
        val view = oView as DialogSelectView
        val item = oItem as LCImageBean
        val keyValue = hashMapOf<String, Any>()
        val value = view.otherValue
        // Anything but a Boolean, null included, leaves the map empty.
        if (value != null && value is Boolean) {
            keyValue["field"] = item.fieldName
            keyValue["type"] = SchemaTypeMapper.toSchemaType(item)
            keyValue["valueType"] = "fixed"
            // The is-null option stores true and yields IS_NULL. The not-null option stores false
            // and yields IS_NOT_NULL. No value key is written in either case.
            keyValue["operator"] =
                if (value) FilterOperator.IS_NULL.toValue() else FilterOperator.IS_NOT_NULL.toValue()
        }
        item.submitParams = keyValue
        return item
    }

}
