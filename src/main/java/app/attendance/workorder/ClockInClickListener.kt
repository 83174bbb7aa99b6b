/*
 * Click listener for a row's clock-in button that passes the order to the binder's clockIn
 * callback only when the row is not selected.
 */
package app.attendance.workorder

import com.norvivex.slm.bean.OAWorkOrderBean

class ClockInClickListener(
    private val selected: Boolean,
    private val adapter:WorkOrderItemBinder,
    private val order: OAWorkOrderBean
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        if(!selected) {
            adapter.clockIn.invoke(order)
        }
    }

}
