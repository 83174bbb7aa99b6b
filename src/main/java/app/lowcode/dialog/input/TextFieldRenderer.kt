/*
 * Renders a free-text field as a SingleTextView and turns its typed text into a CONTAINS filter
 * condition. bind only sets the title from the bean. prepare reads the view's current text, stores
 * the condition in the bean's submitParams and returns the same bean.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.View
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCSequenceBean
import com.norvivex.slm.view.singleText.SingleTextView
import viewbuild.engine.ViewBuildEngine.EngineItem

class TextFieldRenderer : BaseItemRenderer() {

    override fun createView(context: Context): View {
        return SingleTextView(context, null, R.style.UiThemeSingleTextView).apply {
            layoutParams = fullWidthParams
        }
    }

    override fun bind(view: View, item: EngineItem) {
        val textView = view as SingleTextView
        val lcText = item as LCSequenceBean

        textView.title = lcText.title
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val textView = view as SingleTextView
        val lcText = item as LCSequenceBean

        val params = hashMapOf<String, Any>()
        val text = textView.text
        // Null or empty text adds no condition, and the empty params map then overwrites any
        // condition left from an earlier prepare.
        if (!text.isNullOrEmpty()) {
            params["field"] = lcText.fieldName
            params["type"] = SchemaTypeMapper.toSchemaType(lcText)
            params["valueType"] = "fixed"
            params["operator"] = FilterOperator.CONTAINS.code()
            params["value"] = text
        }
        lcText.submitParams = params
        return lcText
    }

}
