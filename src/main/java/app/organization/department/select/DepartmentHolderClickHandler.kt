/*
 * A click callback that passes a non-null department to its holder's onItemClick. When the
 * department is null, the click does nothing.
 */
package app.organization.department.select

import android.view.View
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.dialog.organization.department.DepartmentTreeAdapter

class DepartmentHolderClickHandler(
    private val department: DepartmentBean?,
    private val holder: DepartmentTreeAdapter.DepartmentHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        department?.let {
            holder.onItemClick(it)
        }
    }

}
