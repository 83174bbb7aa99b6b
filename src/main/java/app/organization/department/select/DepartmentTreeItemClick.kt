/*
 * A click callback for a department tree row. A department without children goes to the holder's
 * onItemClick. A department with children expands or collapses at the stored position.
 */
package app.organization.department.select

import android.view.View
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.dialog.organization.department.DepartmentTreeAdapter

class DepartmentTreeItemClick(
    private val department: DepartmentBean?,
    private val adapter: DepartmentTreeAdapter,
    private val position: Int,
    private val holder: DepartmentTreeAdapter.DepartmentHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null department also passes this test, but the let below then does nothing.
        if (department?.children.isNullOrEmpty()) {
            department?.let {
                holder.onItemClick(it)
            }
        } else adapter.toggleExpand(position)
    }

}
