/*
 * Keeps the device and statistic ids for the result screen, next to a repository created with the
 * view model.
 */
package com.norvivex.slm.ui.inspection.report.result

import app.inspection.result.InspectionResultRepository
import com.norvivex.slm.common.base.BaseViewModel

class InspectionResultViewModel : BaseViewModel() {

    var deviceId: String? = null
    var statisticId: String? = null

    val dataSource = InspectionResultRepository()

}
