/*
 * On click, opens the work item's route from the clicked view's context.
 */
package app.workbench.adapter

import android.view.View
import app.ext.openRoute
import com.norvivex.slm.bean.WorkbenchWorkItemBean

class WorkItemClickListener(private val bean: WorkbenchWorkItemBean) : View.OnClickListener{
    override fun onClick(view: View) {
        view.context.openRoute(bean.route)
    }
}
