/*
 * Renders a multiple-select field as the names of its selected items, joined with the "；"
 * separator.
 */
package app.lowcode.format

import app.ext.joinWith
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean

class MultipleSelectFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCMultipleSelectBean
    // If items is null, the result is null and that null still goes to joinWith; selected items
    // alone are kept otherwise.
    return field1.items?.filter { it.select }.joinWith(separator = "；", selector = MultipleSelectItemNameExtractor)
  }
}
