/*
 * Maps an image-upload component's JSON metadata onto an LCImageBean. convertBean reads the file
 * count limit, the size limit, the format-restriction flag and the accepted formats from props.
 * applyMetadataValue copies the stored images into the bean. Each prop is an object whose "type"
 * string names the sibling key, type + "Value", that holds the actual setting.
 */
package app.lowcode.metadata

import app.ext.getString
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getInteger
import app.ext.getJsonObject
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCImageBean
import org.json.JSONObject

class ImageResolver : BaseMetadataResolver() {
    override suspend fun convertBean(bean: BaseLowCodeBean, json: JSONObject) {
        val b = bean as LCImageBean
        val props = json.getJsonObject("props")
        run {
            val limit = props.getJsonObject("limit")
            val type = getString(limit, "type")
            // Falls back to 20 when the selected key yields no integer; the size limit below uses
            // the same default.
            b.maxFileCount = limit.getInteger(type + "Value") ?: 20
        }
        run {
            val bulk = props.getJsonObject("bulk")
            val type = getString(bulk, "type")
            b.limitFileSize = bulk.getInteger(type + "Value") ?: 20
        }
        run {
            val acceptType = props.getJsonObject("acceptType")
            val type = getString(acceptType, "type")
            // Only the exact string "limit" turns the restriction on; any other value, or a
            // missing one, leaves it off.
            b.limitFormat = getString(acceptType, type + "Value") == "limit"
        }
        run {
            val accept = props.getJsonObject("accept")
            val type = getString(accept, "type")
            b.limitFormatList = getString(accept, type + "Value").orEmpty().split(",")
        }
    }

    override fun createBean(): BaseLowCodeBean {
        return LCImageBean()
    }

    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        json: JSONObject,
        value: MetadataDataValue
    ) {
        val b = bean as LCImageBean
        b.valueFileList = value.valueImage
    }
}
