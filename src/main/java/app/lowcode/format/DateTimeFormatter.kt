/*
 * Renders a date-time field by formatting its value with the pattern stored on that same field.
 */
package app.lowcode.format

import app.ext.formatDateTime
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCDateTimeBean

class DateTimeFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCDateTimeBean
    // The pattern comes from the field, so each field decides its own layout.
    return field1.value.formatDateTime(field1.format)
  }
}
