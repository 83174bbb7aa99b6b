/*
 * Renders a checkbox field as the names of its selected options, joined by joinWith with the "；"
 * separator.
 */
package app.lowcode.format

import app.ext.joinWith
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCCheckBoxBean

class CheckBoxFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCCheckBoxBean
    // Unselected items are dropped first, so if none are selected, joinWith gets an empty list.
    return field1.items.filter { it.selected }.joinWith(separator = "；", selector = OptionNameExtractor)
  }
}
