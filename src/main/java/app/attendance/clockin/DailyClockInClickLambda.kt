/*
 * Click action that submits the clock of the given type as a suspending call wrapped in LiveData.
 * It observes the result with LoadObserver, tied to the fragment's view lifecycle.
 */
package app.attendance.clockin

import android.view.View
import app.ext.toLiveData as suspendToLiveData
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment

/**
 *更新打卡并执行打卡判定动作
 *
 * @param fragment
 * @property clockType
 */
class DailyClockInClickLambda(
            private val fragment: AttendanceDailyFragment,
            private val clockType: Int) : Function1<View, Unit> {

    override fun invoke(it: View) {
        val model = fragment.dailyViewModel
        val bean = suspendToLiveData { UpdateClockInContinuation(clockType, model)() }
        bean.observe(fragment.viewLifecycleOwner, LoadObserver(fragment))
    }
}
