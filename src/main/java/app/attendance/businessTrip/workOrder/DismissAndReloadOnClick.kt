/*
 * Click action for a popup button that closes the fragment's popup, then asks the view model to
 * fetch the work order in progress again.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment

internal class DismissAndReloadOnClick(private val fragment: AttendanceWorkOrderBusinessTripFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    fragment.dismissPopup()
    fragment.viewModel.getWorkOrderInProgress()
  }
}
