package app.lowcode.render.factory

import com.norvivex.slm.bean.DepartmentBean

/**
 * Maps a DepartmentBean to its name; DepartmentCellRenderer uses it as the selector when joining
 * departments.
 */
object DepartmentNameSelector :(DepartmentBean) -> Any? {
    override fun invoke(department: DepartmentBean): Any? {
        return department.name
    }
}
