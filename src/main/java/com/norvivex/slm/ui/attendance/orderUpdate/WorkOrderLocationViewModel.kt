/*
 * Holds the work order that WorkOrderLocationActivity displays, in LiveData so that its observer
 * redraws on change, along with the trip type read from the intent; getWorkOrder returns null
 * until a value is set.
 */
package com.norvivex.slm.ui.attendance.orderUpdate

import androidx.lifecycle.MutableLiveData
import app.attendance.error.AttendanceRepository
import app.model.enums.OrderType
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.common.base.BaseViewModel

class WorkOrderLocationViewModel : BaseViewModel() {
    val repository = AttendanceRepository()
    val workOrderLiveData: MutableLiveData<OAWorkOrderBean?> = MutableLiveData()

    fun getWorkOrder(): OAWorkOrderBean? {
        return workOrderLiveData.value
    }

    var tripType: OrderType? = null
}
