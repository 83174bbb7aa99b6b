/*
 * Handles a choice from a bottom dialog of report options. An item value of 2 shows the result's
 * report data through the activity. Any other Int value, or null, opens that data in a web view
 * titled with the electronic report string.
 */
package app.form.signconfirm.observers

import app.ext.getStringRes
import app.ext.showReport
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.signConfirm.FlowFormSignConfirmOperateActivity
import com.norvivex.slm.ui.web.WebViewActivity

class ReportOptionClickHandler(
  private val activity: FlowFormSignConfirmOperateActivity,
  private val result: HttpResult<String>
) : (DialogBottomItem<*>, Int) -> Unit {
  override fun invoke(item: DialogBottomItem<*>, index: Int) {
    when (item.value as Int?) {
      2 -> {
        val report = result.data
        activity.showReport(report)
      }
      else -> {
        val report = result.data
        val title = getStringRes(R.string.electronic_report)
        // The same report data is passed unchanged as the page URL.
        val intent = WebViewActivity.createIntent(activity, title = title, url = report)
        activity.startActivity(intent)
      }
    }
  }
}
