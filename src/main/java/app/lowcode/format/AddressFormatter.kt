/*
 * Builds an address field's display text by joining its province, city, district, street and
 * detail parts with no separator between them.
 */
package app.lowcode.format

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCAddressBean

class AddressFormatter : BaseRenderer<BaseLowCodeBean>() {

  override fun toText(field: BaseLowCodeBean): String? {
    val fieldValue = (field as LCAddressBean).addressBean
    // An address field with no address object gives null, not an empty string.
    if (fieldValue == null) return null
    return StringBuffer().apply {
      // orEmpty drops missing parts, so province "A", city null and district "B" give "AB".
      append(fieldValue.province.orEmpty())
      append(fieldValue.city.orEmpty())
      append(fieldValue.district.orEmpty())
      append(fieldValue.street.orEmpty())
      append(fieldValue.desc.orEmpty())
    }.toString()
  }

}
