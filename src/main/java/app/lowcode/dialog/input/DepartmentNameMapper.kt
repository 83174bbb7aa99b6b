/*
 * Function object turning a DepartmentBean into its name, typed for generic mapping calls.
 */
package app.lowcode.dialog.input

import com.norvivex.slm.bean.DepartmentBean

/**
 * DepartmentNameMapper 将部门映射为其名称。
 */
object DepartmentNameMapper : (DepartmentBean) -> Any? {
    override fun invoke(department: DepartmentBean): Any? {
        return department.name
    }
}
