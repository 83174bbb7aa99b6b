/*
 * Renders a cascader field as its chosen options' names, passed to joinWith with
 * CascadeNameExtractor and the "；" separator.
 */
package app.lowcode.format

import app.ext.joinWith
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCCascaderBean

class CascaderFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCCascaderBean
    return field1.valueCascadeList.joinWith(separator = "；", selector = CascadeNameExtractor)
  }
}
