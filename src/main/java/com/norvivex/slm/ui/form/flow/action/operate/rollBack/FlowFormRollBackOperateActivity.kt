/*
 * Roll-back screen that plugs its own view model into the shared operate activity and handles the
 * submit result. On success it shows a toast, posts both form events with the view model's
 * queryParameter and closes. On failure it shows the server message only in debug builds.
 */
package com.norvivex.slm.ui.form.flow.action.operate.rollBack

import app.support.outline.text.TextHelper
import app.config.AppConfig
import app.ext.showToast
import app.ext.getStringRes
import app.form.cache.postFormEventOne
import app.form.cache.postFormEventTwo
import android.view.Gravity
import androidx.activity.viewModels
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel

class FlowFormRollBackOperateActivity : AbsFlowFormOperateActivity<HttpResult<Any?>>() {

    /**
     * The property's getter would also compile to getViewModel(), which clashes on the JVM with
     * the overridden method, so it is renamed.
     */
    @get:JvmName("getOperateViewModel")
    val viewModel by viewModels<FlowFormRollBackOperateViewModel>()

    override fun getViewModel(): AbsFlowFormOperateViewModel<HttpResult<Any?>> = viewModel

    override fun setFormData(result: HttpResult<Any?>) {
        val r = result
        if (r.isSuccessful()) {
            showToast(getStringRes(R.string.operate_successfully))
            postFormEventOne(viewModel.queryParameter)
            postFormEventTwo(viewModel.queryParameter)
            finish()
        } else if (AppConfig.isDebugMode()) {
            val msg = r.msg
            if (!msg.isNullOrEmpty()) {
                TextHelper.showCustomToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
            }
        }
    }
}
