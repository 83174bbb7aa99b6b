/*
 * Holds the inspection id and title for the report screen, next to a repository created with the
 * view model.
 */
package com.norvivex.slm.ui.inspection.report

import app.inspection.report.observer.InspectionReportRepository
import com.norvivex.slm.common.base.BaseViewModel

class InspectionReportViewModel : BaseViewModel() {

    var title: String? = null
    var inspectionId: String? = null

    val dataSource = InspectionReportRepository()

}
