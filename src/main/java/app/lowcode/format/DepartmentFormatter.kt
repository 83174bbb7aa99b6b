/*
 * Renders a department field as its departments' names, passed to joinWith with
 * DepartmentNameExtractor and the "；" separator.
 */
package app.lowcode.format

import app.ext.joinWith
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCDepartmentBean

class DepartmentFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCDepartmentBean
    // There is no safe call here, so the list goes to joinWith as it is.
    return field1.valueDepartmentList
      .joinWith(separator = "；", selector = DepartmentNameExtractor)
  }
}
