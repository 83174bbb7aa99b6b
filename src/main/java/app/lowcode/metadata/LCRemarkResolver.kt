/*
 * Fills a remark bean from low-code metadata: convertBean takes the text under props.content, and
 * applyMetadataValue only checks the bean type without copying any data value.
 */
package app.lowcode.metadata

import app.ext.getString
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonObject
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCRemarkBean
import org.json.JSONObject

class LCRemarkResolver : BaseMetadataResolver()  {
    override fun createBean() = LCRemarkBean()
    override suspend fun convertBean(bean: BaseLowCodeBean, obj: JSONObject) {
        bean as LCRemarkBean
        // 设置提示文字
        val props = obj.getJsonObject("props")
        val mdContent = props.getJsonObject("content")
        // The text key comes from the type field plus "Value", so a type of "static" reads the
        // text from "staticValue".
        bean.content = getString(mdContent, getString(mdContent, "type") + "Value")
    }

    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        obj: JSONObject,
        value: MetadataDataValue,
    ) {
        bean as LCRemarkBean
    }

}
