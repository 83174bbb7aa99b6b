/*
 * Renders a multi-line text field by returning its stored text unchanged, null included.
 */
package app.lowcode.format

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMultipleTextBean

class MultipleTextFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCMultipleTextBean
    return field1.text
  }
}
