/*
 * Selector that maps a multiple-select item to its name, used by MultipleSelectFormatter.
 */
package app.lowcode.format

import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean

object MultipleSelectItemNameExtractor : (LCMultipleSelectBean.Item) -> Any? {

  override fun invoke(item: LCMultipleSelectBean.Item): Any? {
    return item.name
  }

}
