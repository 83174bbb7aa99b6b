/*
 * Opens the inspection result screen for a tapped row, passing its device name, its device id and
 * the view model's title as statisticId.
 */
package app.inspection.report.observer

import android.content.Intent
import android.view.View
import com.norvivex.slm.bean.InspectionReport
import com.norvivex.slm.ui.inspection.report.result.InspectionResultActivity

class InspectionReportClickListener(
    val binder: InspectionReportItemBinder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tag is the report that bindItem set; a tag of another type throws.
        val report = view.tag as InspectionReport
        val context = view.context
        val intent = Intent(view.context, InspectionResultActivity::class.java)
        intent.putExtra("device_name", report.deviceName)
        intent.putExtra("device_id", report.deviceId)
        intent.putExtra("statisticId", binder.viewModel.title)
        context.startActivity(intent)
    }
}
