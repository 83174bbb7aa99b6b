/*
 * Switches the active tenant to the chosen company through a flow request and reloads the
 * activity's list after the switch succeeds.
 */
package app.ui.me.corporate

import android.view.Gravity
import app.ext.getErrorMessage
import app.ext.httpFlow as requestFlow
import app.config.AppConfig
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.CorporateInfo
import com.norvivex.slm.ui.me.corporateInfo.CorporateInfoListActivity
import kotlinx.coroutines.flow.catch

suspend fun CorporateInfoLoadContinuation(activity: CorporateInfoListActivity, item: CorporateInfo) = with(activity) {

    val cargo = SwitchCorporateCoroutine(viewModel, item.tenantId)

    requestFlow(cargo).catch {
        // Errors stop the flow without a reload, and a toast appears only in debug builds with a
        // non-empty message.
        val message = it.getErrorMessage()
        if (AppConfig.isDebug && message.isNotEmpty()) {
            TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
        }
    }.collect {
        // Runs once for each value the request emits.
        refreshList()
    }
}
