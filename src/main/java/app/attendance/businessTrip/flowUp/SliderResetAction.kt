/*
 * Calls setRight on the attendance slider each time the action runs, ignoring the view passed in.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import com.norvivex.slm.view.attendance.slider.AttendanceSliderView

class SliderResetAction(private val slider: AttendanceSliderView) : (View) -> Unit {
    override fun invoke(it: View) {
        slider.setRight()
    }
}
