/*
 * Fetches one device's inspection result by passing the view model's device id and statistic id to
 * its data source's fetch call.
 */
package app.inspection.result

import com.norvivex.slm.bean.InspectionResult
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.inspection.report.result.InspectionResultViewModel

class InspectionResultLoader(private val viewModel: InspectionResultViewModel) {
    suspend fun load(): HttpResult<InspectionResult?> {
        return viewModel.dataSource.fetchDeviceResult(
            viewModel.deviceId,
            viewModel.statisticId
        )
    }
}
