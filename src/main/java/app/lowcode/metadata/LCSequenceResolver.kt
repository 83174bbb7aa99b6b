/*
 * Fills a sequence bean: convertBean sets the hint from props.placeholder, and applyMetadataValue
 * copies the record's sequence value into the displayed text.
 */
package app.lowcode.metadata

import app.ext.getString
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonObject
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSequenceBean
import org.json.JSONObject

class LCSequenceResolver : BaseMetadataResolver() {
    override fun createBean() = LCSequenceBean()
    override suspend fun convertBean(bean: BaseLowCodeBean, obj: JSONObject) {
        bean as LCSequenceBean

        val props = obj.getJsonObject("props")
        val placeholder = props.getJsonObject("placeholder")
        // The placeholder's type field names the key that holds the hint, so a type of "text"
        // reads "textValue".
        bean.hint = getString(placeholder, getString(placeholder, "type") + "Value")
    }

    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        obj: JSONObject,
        value: MetadataDataValue,
    ) {
        bean as LCSequenceBean
        bean.text = value.valueSequence
    }
}
