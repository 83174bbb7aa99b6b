/*
 * Reacts to the update screen's result. A non-null Intent shows loading, refetches the detail
 * through getInfo and posts event 1 under the appId+formCode+"1" tag. A null result does nothing.
 */
package app.flow.detail.info

import android.content.Intent
import app.bus.EventBus
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment
import com.mitara.base.dialog.ActivityForResultDialog

/**
 * 更新表单结果回调
 * @param fragment FlowFormDetailInfoFragment 宿主
 */
internal class UpdateResultCallback(private val fragment: FlowFormDetailInfoFragment): ActivityForResultDialog.ResultCallback {

    override fun onResult(data: Intent?) {
        if (null != data) {
            fragment.showLoading()
            // Loading is shown before getInfo so it covers the reload that getInfo starts.
            fragment.viewModel.getInfo()
            val queryParameter = fragment.viewModel.queryParameter
            EventBus.post(tag = "${queryParameter?.appId}${queryParameter?.formCode}1", event = 1)
        }
    }
}
