/*
 * Maps a department to its name, which may be null.
 */
package app.lowcode.detail.render

import com.norvivex.slm.bean.DepartmentBean

object DepartmentNameMapper : (DepartmentBean) -> String? {
    override fun invoke(bean: DepartmentBean): String? = bean.name
}
