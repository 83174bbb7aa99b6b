/*
 * Selector that maps an OptionItem to its name, used by CheckBoxFormatter.
 */
package app.lowcode.format

import com.norvivex.slm.bean.OptionItem

object OptionNameExtractor : (OptionItem) -> Any? {

  override fun invoke(item: OptionItem): Any? {
    return item.name
  }

}
