package com.norvivex.slm.ui.attendance.map

import androidx.lifecycle.LiveData
import app.attendance.map.ClockInRepositoryImpl
import app.attendance.map.ScopeClockInCoroutine
import app.ext.toLiveData
import app.model.enums.AttendanceEvent
import app.model.enums.OrderType
import app.repository.UploadFileRepository
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.common.base.BaseViewModel

class ClockInMapViewModel : BaseViewModel() {

    /**
     * Each call starts a new ScopeClockInCoroutine bound to this view model and returns its result
     * as LiveData. The last argument is always null here.
     */
    fun fetchAddress(
        addressText: String? = null,
        isSearch: Boolean = false
    ): LiveData<*> = toLiveData(
            { ScopeClockInCoroutine(this@ClockInMapViewModel, isSearch, addressText)() }
        )

    var config: AttendanceConfig? = null
    var address: AddressBean? = null
    var workOrder: OAWorkOrderBean? = null
    var tripType: OrderType? = null
    var locationState: AttendanceEvent? = null
    val locationHelper = ClockInRepositoryImpl()
    val geoHelper = UploadFileRepository()
    var lastUpdateTime: Long = 0
    var addressText: String? = null
    var keyword: String = ""
    /**
     * Fixed coordinates, given as latitude and longitude. The property is a var, so callers can
     * replace this default point.
     */
    var defaultAddress = AddressBean(
        desc = "示例大厦",
        lat = 23.005415,
        lng = 113.3439,
    )

}
