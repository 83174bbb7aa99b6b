/*
 * Builds a QR-code bean from a low-code component's JSON: createBean supplies an empty
 * LCQRCodeBean, convertBean fills its qrcode text from the component's props, and
 * applyMetadataValue only checks that the bean is an LCQRCodeBean.
 */
package app.lowcode.metadata

import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonObject
import app.ext.getString
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCQRCodeBean
import org.json.JSONObject

/***
 * 二维码
 */
class QrCodeFieldHandler: BaseMetadataResolver() {
    override fun createBean(): BaseLowCodeBean
    {
        return LCQRCodeBean()
    }
    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        componentBean: JSONObject,
        metadataDataValue: MetadataDataValue
    )
    {
        bean as LCQRCodeBean
    }

    override suspend fun convertBean(bean: BaseLowCodeBean, componentBean: JSONObject)
    {
        bean as LCQRCodeBean
        val props: JSONObject = getJsonObject(componentBean,"props")
        val content: JSONObject = getJsonObject(props,"content")
        // The key is built from the type string, so type "static" reads "staticValue" from
        // content.
        bean.qrcode = getString(content, getString(content, "type")+"Value")
    }


}
