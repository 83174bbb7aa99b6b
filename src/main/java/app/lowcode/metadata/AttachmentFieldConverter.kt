/*
 * Builds an LCAttachmentBean from an attachment field's props. It reads the file count limit, the
 * size limit, whether formats are restricted and the list of allowed formats. Each prop is read
 * through the value key named by its own "type", as in other metadata converters.
 * applyMetadataValue then sets the stored file list.
 */
package app.lowcode.metadata

import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getInteger
import app.ext.getJsonObject
import app.ext.getString
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCAttachmentBean
import org.json.JSONObject

/**
 * 附件字段解析器
 */
class AttachmentFieldConverter : BaseMetadataResolver() {

    override fun createBean(): BaseLowCodeBean = LCAttachmentBean()

    override suspend fun convertBean(bean: BaseLowCodeBean, json: JSONObject) {
        val b = bean as LCAttachmentBean
        val props = json.getJsonObject("props")
        val limit = props.getJsonObject("limit")
        // When the selected key has no integer, the count limit falls back to 20.
        b.maxFileCount = limit.getInteger(limit.getString("type") + "Value") ?: 20
        val bulk = props.getJsonObject("bulk")
        // The size limit also falls back to 20 when absent.
        b.limitFileSize = bulk.getInteger(bulk.getString("type") + "Value") ?: 20
        val acceptType = props.getJsonObject("acceptType")
        // Formats are restricted only when the value is exactly "limit"; null or any other string
        // gives false.
        b.limitFormat = acceptType.getString(acceptType.getString("type") + "Value") == "limit"
        val accept = props.getJsonObject("accept")
        // A missing accept value becomes "". That splits into a single empty entry, so
        // limitFormatList is [""].
        val acceptStr = accept.getString(accept.getString("type") + "Value") ?: ""
        // 优先按全角逗号拆分，没有全角逗号时按半角逗号拆分
        val list = acceptStr.split("，")
        // "jpg，png" gives [jpg, png] from the full-width split. "jpg,png" yields one piece there,
        // so it falls back to the half-width split. Mixed "a，b,c" gives ["a", "b,c"]. Pieces are
        // not trimmed.
        b.limitFormatList = if (list.size > 1) list else acceptStr.split(",")
    }

    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        json: JSONObject,
        value: MetadataDataValue
    ) {
        val b = bean as LCAttachmentBean
        // The stored attachment list is assigned as is.
        b.valueFileList = value.valueAttachment
    }
}
