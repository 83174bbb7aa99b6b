/*
 * Loads the report list for the view model's inspectionId from its dataSource and copies the
 * result's statistic id into title.
 */
package app.inspection.report.observer

import com.norvivex.slm.bean.InspectionReportList
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.inspection.report.InspectionReportViewModel

class GetDeviceReportsSuspend(
    private val viewModel: InspectionReportViewModel
) {
    suspend operator fun invoke(): HttpResult<InspectionReportList?> {
        return viewModel.dataSource.getDeviceReports(
            deviceId = viewModel.inspectionId
        ).also {
            // A null data sets title to null.
            viewModel.title = it.data?.inspectionRecordStatisticId
        }
    }
}
