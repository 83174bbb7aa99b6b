/*
 * Click action that calls setRight on the attendance slider it was built with; the clicked view is
 * ignored.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import com.norvivex.slm.view.attendance.slider.AttendanceSliderView

internal class SliderResetClick(private val slider: AttendanceSliderView) : (View) -> Unit {
  override fun invoke(view: View) = slider.setRight()
}
