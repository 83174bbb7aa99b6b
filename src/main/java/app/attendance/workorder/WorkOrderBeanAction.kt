package app.attendance.workorder

import com.norvivex.slm.bean.OAWorkOrderBean

/**
 * No-op callback for a work order.
 */
object WorkOrderBeanAction : (OAWorkOrderBean) -> Unit {
    /**
     * Accepts any work order and does nothing, for callers that need a callback.
     */
    override fun invoke(it: OAWorkOrderBean) {}
}
