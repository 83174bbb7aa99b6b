/*
 * Maps a component JSON object to the resolver class for its field type. The "code" string is
 * matched against FieldType names, and each recognised type returns one fixed resolver class. A
 * code with no matching FieldType, or a FieldType without a branch here, falls back to
 * UnknownResolver. In the fallback case the code and the whole JSON are logged when debug logging
 * is on. Only the class is returned; no instance is created here.
 */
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
import app.ext.getString
import org.json.JSONObject
import kotlin.reflect.KClass

/** 根据 json 中的 code 找到对应的组件类。 */
object ComponentClassResolver : (JSONObject) -> KClass<*> {
    /**
     * Implementing invoke lets the object be passed wherever a (JSONObject) -> KClass function is
     * expected.
     */
    override fun invoke(jo: JSONObject): KClass<*> {
        val code = getString(jo, "code")
        // The comparison with enum names is exact and case-sensitive, so a code such as "grid"
        // does not match Grid and takes the fallback. A code matching no name gives null, which
        // also lands in else.
        return when (FieldType.values().firstOrNull { it.name == code }) {
            FieldType.Grid -> GridResolver::class
            FieldType.Group -> GroupResolver::class
            FieldType.SingleText -> LCSingleTextResolver::class
            FieldType.MultipleText -> MultipleTextResolver::class
            FieldType.Number -> NumberResolver::class
            FieldType.Radio -> RadioBoxFieldHandler::class
            FieldType.Checkbox -> LCCheckBoxResolver::class
            FieldType.SingleSelect -> SingleSelectResolver::class
            FieldType.MultipleSelect -> MultipleSelectResolver::class
            FieldType.Datetime -> DateTimeValueSetter::class
            FieldType.Member -> MemberResolver::class
            FieldType.Sequence -> LCSequenceResolver::class
            FieldType.Attachment -> AttachmentFieldConverter::class
            FieldType.Image -> ImageResolver::class
            FieldType.Rate -> RateFieldHandler::class
            FieldType.Department -> DepartmentValueSetter::class
            FieldType.TalteNor -> TalteNorParser::class
            FieldType.SubForm -> SubFormResolver::class
            FieldType.Cascader -> CascaderValueSetter::class
            FieldType.QRCode -> QrCodeFieldHandler::class
            FieldType.Sign -> LCSignResolver::class
            FieldType.Remark -> LCRemarkResolver::class
            FieldType.SylaRia -> SylaRiaResolver::class
            FieldType.Tab -> LCTabResolver::class
            FieldType.Address -> AddressFieldConverter::class
            FieldType.TalteNorField -> TalteNorFieldResolver::class
            else -> {
                val message = "找不到对应的code：${code} 》》${jo}"
                // The message is built on every fallback but logged only when debug logging is
                // enabled. UnknownResolver is returned in both cases.
                if (Logger.isDebugEnabled()) {
                    Logger.getLogger().logError("", message)
                }
                UnknownResolver::class
            }
        }
    }
}
