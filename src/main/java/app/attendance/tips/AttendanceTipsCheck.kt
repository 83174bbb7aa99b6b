/*
 * Decides whether to prompt for attendance and posts the prompt through the main view model's
 * events. A prompt needs four things: a position within scope of a daily address, a time between
 * today's sign-in and sign-out clocks, a weekend not flagged statutory, and no prompt already
 * stored today for the tenant. The day's attendance details then choose a clock-in event, or a
 * sign-in event when a last work order id exists.
 */
package app.attendance.tips

import app.location.helper.LocationHelper
import app.lowcode.cache.UserInfoStore
import app.model.enums.AttendanceEvent
import app.model.enums.OrderType
import android.text.format.DateUtils
import com.baidu.mapapi.model.LatLng
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.ui.main.MainViewModel
import com.tencent.mmkv.MMKV
import java.util.Calendar

class AttendanceTipsCheck(
    private val attendance: AttendanceConfig,
    private val viewModel: MainViewModel,
    private val lat: Double?,
    private val lng: Double?
) {

    suspend fun check() {
        viewModel.apply {
            val properAttendanceAddress =
                attendance.everydayAddressList?.find {
                    val distance =
                        LocationHelper.distance(it.toLatLng(), LatLng(lat ?: 0.0, lng ?: 0.0))
                    (distance ?: -1.0) >= 0 && attendance.scope >= (distance ?: -1.0)
                }
            val isProperAddress = properAttendanceAddress != null
            // Only hour, minute and second replace today's current time, so the milliseconds of
            // now remain. A missing clock field becomes 0.
            val attendanceTimeStart = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, attendance.everydaySignInClock?.hour ?: 0)
                set(Calendar.MINUTE, attendance.everydaySignInClock?.min ?: 0)
                set(Calendar.SECOND, attendance.everydaySignInClock?.second ?: 0)
            }.timeInMillis
            val attendanceTimeEnd = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, attendance.everydaySignOutClock?.hour ?: 0)
                set(Calendar.MINUTE, attendance.everydaySignOutClock?.min ?: 0)
                set(Calendar.SECOND, attendance.everydaySignOutClock?.second ?: 0)
            }.timeInMillis
            val nowTime = System.currentTimeMillis()
            val isWeekend =
                when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY, Calendar.SATURDAY -> true
                    else -> false
                }
            // If the sign-out time is earlier than the sign-in time, the range is empty and no
            // prompt is made.
            val isProperAttendanceTime =
                (attendanceTimeStart..attendanceTimeEnd).contains(nowTime)
            val hasWeekendStatutory = attendance.everydayStatutory == 1 && isWeekend
            val tenantId = UserInfoStore.getUserInfo()?.tenantId ?: ""
            // 上次提示时间，按租户保存
            val lastAttendanceTime =
                MMKV.defaultMMKV()?.decodeLong(tenantId, 0L) ?: 0L
            // The default 0 means no prompt was ever stored for this tenant.
            val isAlreadyAttendance =
                lastAttendanceTime > 0 && DateUtils.isToday(
                    lastAttendanceTime
                )
            if (isProperAddress && isProperAttendanceTime && !hasWeekendStatutory && !isAlreadyAttendance) {
                val dailyRecordResult = messageRepository.getAttendanceDetails(type = "day")
                if (dailyRecordResult.data.isNullOrEmpty()) {
                    events.value = AttendanceEvent.CLOCK_IN
                    // The time is stored right after posting, so later checks today see it as
                    // already prompted.
                    MMKV.defaultMMKV()?.encode(tenantId, nowTime)
                    // Setting null straight after the event keeps the event value from staying
                    // set.
                    events.value = null
                } else {
                    // 调用签到工单
                    val signInOrder =
                        messageRepository.getLastTripWorkOrder(type = OrderType.WORK_ORDER.type)
                            .data
                    val signInOrderId = signInOrder?.id ?: ""
                    if (signInOrderId.isNotEmpty()) {
                        events.value = AttendanceEvent.SIGN_IN
                        MMKV.defaultMMKV()?.encode(tenantId, nowTime)
                    }
                    // Null is set whether or not a sign-in was posted. With no order id, no time
                    // is stored, so a later check can try again.
                    events.value = null
                }
            }
        }
    }


}
