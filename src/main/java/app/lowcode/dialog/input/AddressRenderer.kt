/*
 * Shows an address filter as a single-line text field and turns the typed text into a search
 * condition. bind copies the bean's title and hint onto the view, and prepare reads the text back
 * from that view and stores the condition on the bean. Every method casts, so a view or item of
 * another type throws ClassCastException.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.bean.lowCode.LCAddressBean
import com.norvivex.slm.view.singleText.DialogSingleTextView

class AddressRenderer : BaseItemRenderer() {

    override fun createView(context: Context): View {
        return DialogSingleTextView(context).apply {
            layoutParams = fullWidthParams
        }
    }

    override fun bind(view: View, item: EngineItem) {
        val singleTextView = view as DialogSingleTextView
        val bean = item as LCAddressBean

        singleTextView.title = bean.title
        singleTextView.hint = bean.hint
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val singleTextView = view as DialogSingleTextView
        val bean = item as LCAddressBean

        //搜索参数
        val paramsMap = HashMap<String, Any>()
        // The condition is built only for non-null, non-empty text and uses a contains match, so
        // typing "Rd" gives operator CONTAINS with value "Rd". Otherwise the map stays empty.
        singleTextView.text?.let { textValue ->
            if (textValue.isNotEmpty()) {
                paramsMap["field"] = bean.fieldName
                paramsMap["type"] = SchemaTypeMapper.toSchemaType(bean)
                paramsMap["valueType"] = "fixed"
                paramsMap["operator"] = FilterOperator.CONTAINS.operatorValue()
                paramsMap["value"] = textValue
            }
        }
        // This is assigned in every case, so clearing the field replaces any earlier condition
        // with an empty map.
        bean.submitParams = paramsMap

        return bean
    }

    override fun handle(view: View, item: EngineItem, current: Boolean): Boolean {
        val singleTextView = view as DialogSingleTextView
        val bean = item as LCAddressBean
        return true
    }
}
