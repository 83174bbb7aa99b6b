package com.norvivex.slm.ui.attendance.map

import androidx.lifecycle.LiveData
import app.attendance.map.AttendanceConfigCoroutine
import app.attendance.map.ClockInRepositoryImpl
import app.attendance.map.AddressDistanceComparator
import app.attendance.map.ScopeClockInCoroutine
import app.ext.toLiveData
import app.location.helper.LocationHelper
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
     * as LiveData. Without arguments the remark typed on the screen and the current scope are sent.
     */
    fun submitClockIn(
        remark: String? = this.remark,
        inScope: Boolean = isInScope()
    ): LiveData<*> = toLiveData(
            { ScopeClockInCoroutine(this@ClockInMapViewModel, inScope, remark)() }
        )

    /**
     * Reloads the attendance settings.
     */
    fun loadConfig(): LiveData<*> = toLiveData { AttendanceConfigCoroutine(this@ClockInMapViewModel)() }

    /**
     * True when the current address lies within the configured scope of the target address (the
     * work order's address on a trip, else the chosen default address).
     */
    fun isInScope(): Boolean {
        val scope = attendanceConfig?.scope ?: return false
        val distance = LocationHelper.distance(address?.toLatLng(), (targetAddress ?: defaultAddress)?.toLatLng())
            ?: return false
        return distance in 0.0..scope
    }

    /**
     * The configured address nearest to the current address, or null when there is none.
     */
    fun nearestAddress(): AddressBean? =
        attendanceConfig?.everydayAddressList?.sortedWith(AddressDistanceComparator(this))?.firstOrNull()

    @JvmField
    var attendanceConfig: AttendanceConfig? = null
    var address: AddressBean? = null
    @JvmField
    var targetAddress: AddressBean? = null
    var workOrder: OAWorkOrderBean? = null
    var tripType: OrderType? = null
    var locationState: AttendanceEvent? = null
    val repository = ClockInRepositoryImpl()
    val uploadFileRepository = UploadFileRepository()
    var lastUpdateTime: Long = 0
    /** Server url of the uploaded clock-in photo. */
    var photoUrl: String? = null
    var remark: String? = null
    /** Id of the clock-in record this one replaces, empty for a new record. */
    var replaceId: String = ""
    /**
     * Fixed coordinates, given as latitude and longitude. The property is a var, so callers can
     * replace this default point.
     */
    var defaultAddress: AddressBean? = AddressBean(
        desc = "示例大厦",
        lat = 23.005415,
        lng = 113.3439,
    )

}
