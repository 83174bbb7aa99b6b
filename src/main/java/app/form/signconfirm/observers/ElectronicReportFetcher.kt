/*
 * Fetches an electronic report through the view model's repository, using the app id and form code
 * from the query parameters (null when those are unset), the given template code and the data id.
 */
package app.form.signconfirm.observers

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.signConfirm.FlowFormSignConfirmOperateViewModel

class ElectronicReportFetcher(private val model: FlowFormSignConfirmOperateViewModel, private val templateCode: String?) {
  suspend fun fetch(): HttpResult<String> {
    return model.repository
      .getElectronicReport(
        model.formQueryParameter?.appId,
        model.formQueryParameter?.formCode,
        templateCode,
        model.dataId
      )
  }
}
