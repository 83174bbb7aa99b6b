package app.lowcode.dispatch

import app.ui.layout.compare.Logger
import app.lowcode.form.core.FieldType
import app.lowcode.metadata.AddressFieldConverter
import app.lowcode.metadata.AttachmentFieldConverter
import app.lowcode.metadata.CascaderValueSetter
import app.lowcode.metadata.DateTimeValueSetter
import app.lowcode.metadata.DepartmentValueSetter
import app.lowcode.metadata.GridResolver
import app.lowcode.metadata.GroupResolver
import app.lowcode.metadata.ImageResolver
import app.lowcode.metadata.LCCheckBoxResolver
import app.lowcode.metadata.LCRemarkResolver
import app.lowcode.metadata.LCSequenceResolver
import app.lowcode.metadata.LCSignResolver
import app.lowcode.metadata.LCTabResolver
import app.lowcode.metadata.MemberResolver
import app.lowcode.metadata.MultipleSelectResolver
import app.lowcode.metadata.MultipleTextResolver
import app.lowcode.metadata.NumberResolver
import app.lowcode.metadata.QrCodeFieldHandler
import app.lowcode.metadata.RadioBoxFieldHandler
import app.lowcode.metadata.RateFieldHandler
import app.lowcode.metadata.TalteNorFieldResolver
import app.lowcode.metadata.TalteNorParser
import app.lowcode.metadata.SylaRiaResolver
import app.lowcode.metadata.SingleSelectResolver
import app.lowcode.metadata.LCSingleTextResolver
import app.lowcode.metadata.SubFormResolver
import app.lowcode.metadata.UnknownResolver
import app.ui.layout.compare.getJsonString
import org.json.JSONObject
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass

/** 根据 json 中的 code 找到对应的组件类。 */
object ComponentClassResolver : Function1<JSONObject, KClass<*>> {
    override fun invoke(jo: JSONObject): KClass<*> {
        val code = getJsonString(jo, "code")
        // The code must equal a constant name exactly, with case included. A missing or unmatched
        // code gives null and falls to the else branch. values() builds a new array and is scanned
        // in full on every call.
        return when (FieldType.values().firstOrNull { it.name == code }) {
            FieldType.GRID -> GridResolver::class
            FieldType.GROUP -> GroupResolver::class
            FieldType.SINGLE_TEXT -> LCSingleTextResolver::class
            FieldType.MULTIPLE_TEXT -> MultipleTextResolver::class
            FieldType.NUMBER -> NumberResolver::class
            FieldType.RADIO_BOX -> RadioBoxFieldHandler::class
            FieldType.CHECK_BOX -> LCCheckBoxResolver::class
            FieldType.SINGLE_SELECT -> SingleSelectResolver::class
            FieldType.MULTIPLE_SELECT -> MultipleSelectResolver::class
            FieldType.DATE_TIME -> DateTimeValueSetter::class
            FieldType.MEMBER -> MemberResolver::class
            FieldType.SEQUENCE -> LCSequenceResolver::class
            FieldType.ATTACHMENT -> AttachmentFieldConverter::class
            FieldType.IMAGE -> ImageResolver::class
            FieldType.RATE -> RateFieldHandler::class
            FieldType.DEPARTMENT -> DepartmentValueSetter::class
            FieldType.RELATION_FORM -> TalteNorParser::class
            FieldType.SUB_FORM -> SubFormResolver::class
            FieldType.CASCADER -> CascaderValueSetter::class
            FieldType.QR_CODE -> QrCodeFieldHandler::class
            FieldType.SIGN -> LCSignResolver::class
            FieldType.REMARK -> LCRemarkResolver::class
            FieldType.RElATION_FORM_QUERY -> SylaRiaResolver::class
            FieldType.TAB -> LCTabResolver::class
            FieldType.ADDRESS -> AddressFieldConverter::class
            FieldType.RELATION_FORM_FIELD -> TalteNorFieldResolver::class
            else -> {
                val message = "找不到对应的code：${code} 》》${jo}"
                if (Logger.isEnabled()) {
                    Logger.getLogger().logError("", message)
                }
                UnknownResolver::class
            }
        }
    }
}
