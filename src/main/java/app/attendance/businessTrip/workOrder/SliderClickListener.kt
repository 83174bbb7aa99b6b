/*
 * Click handler that moves the attendance slider to its right-hand state by calling setRight.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import com.norvivex.slm.view.attendance.slider.AttendanceSliderView

class SliderClickListener(
    private val slider: AttendanceSliderView,
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        slider.setRight()
    }
}
