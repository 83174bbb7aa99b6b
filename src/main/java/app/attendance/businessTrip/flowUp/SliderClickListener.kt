/*
 * Click handler that calls setRight on the given attendance slider, ignoring which view was
 * clicked.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import com.norvivex.slm.view.attendance.slider.AttendanceSliderView

class SliderClickListener(
    private val slider: AttendanceSliderView
) : (View) -> Unit {
    override fun invoke(view: View) {
        slider.setRight()
    }
}
