/*
 * Click callback that shows the fragment's loading dialog, then asks its view model to refresh the
 * flow-up business trip records.
 */
package com.norvivex.slm.ui.attendance.businessTrip.flowUp

import android.view.View

class FlowUpClickHandler(
    val fragment: AttendanceFlowUpBusinessTripFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.showLoadingDialog()
        fragment.viewModel().refreshFlowUpBusinessTripRecords()
    }
}
