/*
 * Opens the inspection report screen for one record when its view is tapped, passing the record's
 * id as the "inspectionId" extra.
 */
package app.inspection.records.search

import android.content.Intent
import android.view.View
import com.norvivex.slm.bean.InspectionRecord
import com.norvivex.slm.ui.inspection.report.InspectionReportActivity

class InspectionRecordClickListener(val record: InspectionRecord) : View.OnClickListener {
    override fun onClick(v: View) {
        // The tapped view's context starts the activity, so no separate context has to be held.
        val context = v.context
        val intent = Intent(v.context, InspectionReportActivity::class.java)
        intent.putExtra("inspectionId", record.id)
        context.startActivity(intent)
    }
}
