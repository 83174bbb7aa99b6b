/*
 * A view-click function that closes the selection dialog and then hands its one work order to the
 * dialog's toClockIn callback.
 */
package app.attendance.workorder

import android.view.View
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.dialog.attendance.AttendanceWorkOrderSelectDialog

class ClockInAction(
    private val dialog: AttendanceWorkOrderSelectDialog,
    private val order: OAWorkOrderBean
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        dialog.toClockIn.invoke(order)
    }
}
