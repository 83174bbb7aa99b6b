/*
 * Selector that maps a CascadeBean to its optionName, used by CascaderFormatter.
 */
package app.lowcode.format

import com.norvivex.slm.bean.CascadeBean

object CascadeNameExtractor : (CascadeBean) -> Any? {

  override fun invoke(cascade: CascadeBean): Any? {
    return cascade.optionName
  }

}
