/*
 * Tapping any view calls setRight on the wrapped slider, so a click does what a slide would do.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import com.norvivex.slm.view.attendance.slider.AttendanceSliderView

/**
 *点击触发滑动
 */
class AttendanceSliderClickHandler(private val slider: AttendanceSliderView) : Function1<View, Unit> {

    override fun invoke(it: View) {
        slider.setRight()
    }
}
