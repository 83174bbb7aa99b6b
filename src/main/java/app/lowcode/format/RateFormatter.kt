/*
 * Renders a rate field as its numeric rate followed by the localized R.string.minute text.
 */
package app.lowcode.format

import app.ext.resString
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCRateBean

class RateFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCRateBean
    // A null rate gives null; otherwise a rate of 4 gives "4" followed by the resource string.
    return field1.rate?.let { StringBuffer(field1.rate.toString()).append(R.string.minute.resString()).toString() }
  }
}
