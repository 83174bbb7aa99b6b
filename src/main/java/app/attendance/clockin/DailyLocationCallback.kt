/*
 * Location callback that closes the popup and checks the fix against the daily attendance
 * addresses and scope. It stores the in-range flag on binding.aciv.scopeIn.
 */
package app.attendance.clockin

import com.baidu.location.BDLocation
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment

/**
 *定位成功回调
 *
 * @param fragment
 */
class DailyLocationCallback(private val fragment: AttendanceDailyFragment) : Function1<BDLocation, Unit> {

    override fun invoke(it: BDLocation) {
        fragment.dismissPopup()
        // A missing address becomes an empty string; a missing config gives a null address list
        // and a scope of 0.0.
        val inRange = fragment.dailyViewModel.isWithinRange(
            AddressBean(
                it.addrStr ?: "",
                it.latitude,
                it.longitude
            ),
            fragment.dailyViewModel.attendanceConfig?.everydayAddressList,
            fragment.dailyViewModel.attendanceConfig?.scope ?: 0.0
        )
        fragment.binding.aciv.scopeIn = inRange
    }
}
