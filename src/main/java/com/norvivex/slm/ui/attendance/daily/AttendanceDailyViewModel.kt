/*
 * Backs the daily attendance screen: it loads the attendance settings and today's clock-in records
 * into LiveData, checks whether the device is within range of an allowed address, and attaches
 * photos to a clock-in. The range check writes the chosen address and an "in" or "out" scope onto
 * both clockInBean and clockOutBean; clockIn then hands this view model to DailyClockIn. After a
 * photo upload the records are reloaded, so observers of clockInRecords get a fresh list.
 */
package com.norvivex.slm.ui.attendance.daily

import app.attendance.clockin.DailyClockIn
import app.ext.httpFlow
import app.ext.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.res.ids.CollectionUtils.ViewUtils
import app.model.enums.AttendanceEvent
import app.attendance.error.AttendanceRepository
import app.repository.UploadFileRepository
import app.location.helper.LocationHelper
import app.ext.getErrorMessage
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.ClockInPhotoBean
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AttendanceDailyViewModel: BaseViewModel() {

    val attendanceRepository = AttendanceRepository()
    val fileUploader = UploadFileRepository()

    private val mutableClockInRecords = MutableLiveData<HttpResult<List<ClockInBean>?>>()
    val clockInRecords: LiveData<HttpResult<List<ClockInBean>?>> = mutableClockInRecords

    var isClockIn = false
    /**
     * Set to 1 only when the newest loaded record's event equals the clock-in event; empty or null
     * data gives 0.
     */
    var clockedInState: Int = 0

    var attendanceConfig: AttendanceConfig? = null

    /**
     * Only the reference is read-only from outside; its fields are still changed in place by
     * isWithinRange and setClockInMode.
     */
    var clockInBean = ClockInBean(event = "clock_in")
        private set
    var clockOutBean = ClockInBean(event = "clock_out")

    /**
     * Sends the clock-in or clock-out of the current state (DailyClockIn); the result is observed
     * by the fragment.
     */
    fun clockIn() = toLiveData { DailyClockIn(this) }

    // Loads the attendance settings, then collects today's clock-in records
    fun getTodayClockInRecords() {
        // Any exception from the settings or records calls is turned into an error result, so the
        // observer sees a failure instead of a crash.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            mutableClockInRecords.value = HttpResult.error(throwable.getErrorMessage())
        }
        this.viewModelScope.launch(errorHandler) {
            val attendanceSettings = attendanceRepository.getAttendanceSettings()
            // A response with null data keeps the previously loaded config.
            attendanceSettings.data?.let { attendanceConfig = it }

            // Each emitted result updates clockedInState before it is posted, so observers read a
            // state that matches the list.
            val clockInRecords = httpFlow { attendanceRepository.getAttendanceDetails() }
            // The first record's event tells whether the user is currently clocked in
            clockInRecords.collect { result ->
                clockedInState = if (result.data?.firstOrNull()?.event == AttendanceEvent.CLOCK_IN.event) 1 else 0
                mutableClockInRecords.value = result
            }
        }
    }

    // Get the distance between the current location and the latitude and longitude coordinates, and check if it is within a certain range.
    fun isWithinRange(locationAddress: AddressBean, addressList: List<AddressBean>?, distance: Double): Boolean {
        addressList?.forEach { address ->
            val dis = LocationHelper.distance(locationAddress.toLatLng(), address.toLatLng()) ?: -1.0
            // The first address in range wins: with distance 300.0 and a computed 120.0, that
            // address is stored and the loop stops.
            if (dis != -1.0 && dis <= distance) {
                clockInBean.currentAddress = address
                clockOutBean.currentAddress = address
                setClockInMode(true)
                return true
            }
        }
        // Reached when the list is null, empty or has no address in range; the raw location is
        // stored instead.
        setClockInMode(false)
        clockInBean.currentAddress = locationAddress
        clockOutBean.currentAddress = locationAddress
        return false
    }

    fun setClockInMode(clock: Boolean) {
        isClockIn = clock
        clockInBean.scopeType = if (clock) "in" else "out"
        clockOutBean.scopeType = if (clock) "in" else "out"
    }

    fun uploadPhoto(clockInId: String, photoFile: FileBean) {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            ViewUtils.showToast(throwable.getErrorMessage())
        }
        this.viewModelScope.launch(errorHandler) {
            // Upload photo first
            val url = fileUploader.uploadFile(photoFile.url, photoFile.uriStr) { _, _, _ -> }
            val clockInPhotoBean = ClockInPhotoBean(clockInId, listOf(url))
            val result = attendanceRepository.addClockInPhoto(clockInPhotoBean)
            // The records reload whether or not adding the photo succeeded.
            getTodayClockInRecords()
            if (!result.isSuccessful) {
                ViewUtils.showToast(result.msg)
            }
        }
    }
}
