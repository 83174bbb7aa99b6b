/*
 * createBean supplies an empty LCTalteNorFieldBean, and convertBean then sets five of its string
 * fields, one from each named prop. applyMetadataValue only checks the bean type, so no stored
 * value ever reaches this bean.
 */
package app.lowcode.metadata

import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonObject
import app.ext.getString
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorFieldBean
import org.json.JSONObject

/**
 * Copies the placeholder and the foreign form references from props onto an
 * LCTalteNorFieldBean.
 */
class TalteNorFieldResolver : BaseMetadataResolver() {
    override fun createBean(): BaseLowCodeBean {
        return LCTalteNorFieldBean()
    }

    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        metadataBean: JSONObject,
        metadataValue: MetadataDataValue
    ) {
        // Only the cast runs here. A different bean type throws ClassCastException, and
        // metadataValue is not used.
        bean as LCTalteNorFieldBean
    }

    override suspend fun convertBean(bean: BaseLowCodeBean, metadataBean: JSONObject) {
        bean as LCTalteNorFieldBean
        // Each prop keeps its value under the key "<type>Value"
        val props = metadataBean.getJsonObject("props")

        val hintObj = props.getJsonObject("placeholder")
        val hintType = hintObj.getString("type")
        // For example, a placeholder of {"type":"text","textValue":"Pick a record"} sets hint to
        // "Pick a record".
        bean.hint = hintObj.getString("${hintType}Value")

        val foreignFormAppIdObj = props.getJsonObject("foreignFormAppId")
        val foreignFormAppIdType = foreignFormAppIdObj.getString("type")
        bean.foreignFormAppId = foreignFormAppIdObj.getString("${foreignFormAppIdType}Value")

        // The prop is keyed foreignFormId, but its value is stored in the bean's foreignFormCode
        // field.
        val foreignFormCodeObj = props.getJsonObject("foreignFormId")
        val foreignFormCodeType = foreignFormCodeObj.getString("type")
        bean.foreignFormCode = foreignFormCodeObj.getString("${foreignFormCodeType}Value")

        val foreignFieldNameObj = props.getJsonObject("foreignFieldName")
        val foreignFieldNameType = foreignFieldNameObj.getString("type")
        bean.foreignFieldName = foreignFieldNameObj.getString("${foreignFieldNameType}Value")

        // foreignFieldName and foreignFormFieldName are separate props, and each is copied to the
        // bean field with the same name.
        val foreignFormFieldNameObj = props.getJsonObject("foreignFormFieldName")
        val foreignFormFieldNameType = foreignFormFieldNameObj.getString("type")
        bean.foreignFormFieldName =
            foreignFormFieldNameObj.getString("${foreignFormFieldNameType}Value")
    }
}
