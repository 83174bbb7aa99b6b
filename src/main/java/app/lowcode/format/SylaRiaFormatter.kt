/*
 * An LCSylaRiaBean field has no text form: toText casts the field, then always returns null.
 */
package app.lowcode.format

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSylaRiaBean

class SylaRiaFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCSylaRiaBean
    return null
  }
}
