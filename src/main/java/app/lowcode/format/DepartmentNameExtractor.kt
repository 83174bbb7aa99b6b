/*
 * Selector that maps a DepartmentBean to its name, used by DepartmentFormatter.
 */
package app.lowcode.format

import com.norvivex.slm.bean.DepartmentBean

object DepartmentNameExtractor : (DepartmentBean) -> Any? {

  override fun invoke(department: DepartmentBean): Any? {
    return department.name
  }

}
