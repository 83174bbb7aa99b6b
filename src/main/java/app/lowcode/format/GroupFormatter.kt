/*
 * A group field has no text form: toText casts the field, then always returns null.
 */
package app.lowcode.format

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCGroupBean

class GroupFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCGroupBean
    return null
  }
}
