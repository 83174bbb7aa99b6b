/*
 * Opens the attendance screen on click, and chooses how to open it by the ordinal of the given
 * AttendanceEvent.
 */
package app.attendance.tips

import android.content.Intent
import android.view.View
import app.model.enums.AttendanceEvent
import app.res.ids.CollectionUtils
import com.norvivex.slm.ui.attendance.AttendanceActivity
import com.norvivex.slm.ui.main.MainActivity

class ClockInClickListener(private val clockIn: AttendanceEvent, private val mainActivity: MainActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Ordinal 0 and every ordinal except 2 take the same plain launch, so only ordinal 2
        // behaves differently.
        when (clockIn.ordinal) {
            0 -> CollectionUtils.ViewUtils.startActivity(mainActivity, AttendanceActivity::class)
            // 序号为 2 时带上 extra_tab 打开考勤页
            2 -> {
                // The intent is built directly rather than through the helper so that an extra can
                // be put on it before launch.
                mainActivity.startActivity(Intent(
                    mainActivity,
                    AttendanceActivity::class.java
                ).apply { putExtra("extra_tab", 1) })
            }
            else -> CollectionUtils.ViewUtils.startActivity(mainActivity, AttendanceActivity::class)
        }
    }
}
