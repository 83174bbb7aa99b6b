/*
 * Renders a single-line text field by returning its stored text unchanged, null included.
 */
package app.lowcode.format

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSingleTextBean

class SingleTextFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCSingleTextBean
    return field1.text
  }
}
