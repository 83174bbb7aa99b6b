/*
 * Builds a date/time bean from a low-code component's JSON props and copies the stored datetime
 * into it. convertBean takes the placeholder text and maps the format string onto a
 * DateTimePattern constant. applyMetadataValue assigns valueDatetime directly, with no lookup.
 */
package app.lowcode.metadata

import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonObject
import app.ext.getString
import app.model.enums.DateTimePattern
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import org.json.JSONObject
import java.util.Locale

/**
 * 描述：日期/时间
 * */
class DateTimeValueSetter : BaseMetadataResolver() {
    override fun createBean(): BaseLowCodeBean {
        return LCDateTimeBean()
    }

    override suspend fun convertBean(bean: BaseLowCodeBean, json: JSONObject) {
        bean as LCDateTimeBean
        val jsonProps = json.getJsonObject("props")
        // 提示文字
        jsonProps.getJsonObject("placeholder").apply {
            bean.hint = getString("${getString("type")}Value")
        }

        // 显示格式
        jsonProps.getJsonObject("format").apply {
            // A missing format defaults to the YMDHM pattern, and both sides of the match are
            // lowercased with the default locale, so case does not matter.
            val s = (getString("${getString("type")}Value") ?: DateTimePattern.YMDHM.pattern).lowercase(Locale.getDefault())
            // A string matching none of the listed patterns falls to YMDHMS. For example, YMD's
            // pattern written in other letter case still picks YMD, while an unrecognised string
            // shows the full date with seconds.
            bean.format = when(s) {
                DateTimePattern.Y.pattern.lowercase(Locale.getDefault()) ->
                    DateTimePattern.Y // 年
                DateTimePattern.YM.pattern.lowercase(Locale.getDefault()) ->
                    DateTimePattern.YM // 年月
                DateTimePattern.YMD.pattern.lowercase(Locale.getDefault()) ->
                    DateTimePattern.YMD // 年月日
                DateTimePattern.YMDH.pattern.lowercase(Locale.getDefault()) ->
                    DateTimePattern.YMDH // 年月日时
                DateTimePattern.YMDHM.pattern.lowercase(Locale.getDefault()) ->
                    DateTimePattern.YMDHM // 年月日时分
                DateTimePattern.HM.pattern.lowercase(Locale.getDefault()) ->
                    DateTimePattern.HM // 时分
                DateTimePattern.HMS.pattern.lowercase(Locale.getDefault()) ->
                    DateTimePattern.HMS // 时分秒
                DateTimePattern.MD.pattern.lowercase(Locale.getDefault()) ->
                    DateTimePattern.MD // 月日
                else ->
                    DateTimePattern.YMDHMS // 年月日时分秒
            }
        }
    }

    /**
     * The value is assigned as is, including null, and the cast throws for any bean not made by
     * createBean.
     */
    override suspend fun applyMetadataValue(bean: BaseLowCodeBean, json: JSONObject, value: MetadataDataValue) {
        (bean as LCDateTimeBean).value = value.valueDatetime
    }
}
