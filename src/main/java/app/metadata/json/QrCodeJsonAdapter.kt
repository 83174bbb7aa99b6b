/*
 * Creates QR code beans for the low-code JSON path and copies the content entry of the props
 * object into the bean's qrcode field; any other bean type fails the cast.
 */
package app.metadata.json

import app.metadata.JsonMetadataAdapter
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCQRCodeBean
import org.json.JSONObject

internal class QrCodeJsonAdapter : JsonMetadataAdapter() {

    public override fun createBean(): BaseLowCodeBean {
        return LCQRCodeBean()
    }

    override suspend fun applyJson(bean: BaseLowCodeBean, json: JSONObject) {
        val bean2= bean as LCQRCodeBean
        val props = getJsonObject(json, "props")
        bean2.qrcode = getString(props, "content")
    }
}
