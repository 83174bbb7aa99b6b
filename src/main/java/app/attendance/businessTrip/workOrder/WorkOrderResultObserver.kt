/*
 * Decides whether a work order switch proceeds: a successful result selects the order in the view
 * model, otherwise the popup closes and the result message shows as a toast.
 */
package app.attendance.businessTrip.workOrder

import androidx.lifecycle.Observer
import app.res.ids.CollectionUtils
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment

/**
 *工单是否可切换数据观察
 *
 * @param fragment
 * @property order
 */
class WorkOrderResultObserver<T>(private val fragment: AttendanceWorkOrderBusinessTripFragment,private val order: OAWorkOrderBean) : Observer<T> {

    override fun onChanged(it: T) {
        // Unchecked cast: a non-HttpResult value throws here.
        it as HttpResult<*>
        if(it.isSuccessful){
            fragment.viewModel.selectWorkOrder(order)
        }else {
            fragment.dismissPopup()
            CollectionUtils.showToast(it.msg)
        }

    }
}
