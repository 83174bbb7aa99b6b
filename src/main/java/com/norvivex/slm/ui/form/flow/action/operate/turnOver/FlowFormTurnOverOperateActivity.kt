/*
 * Shows the result of a turn-over operation on a flow form, using the submit result from its view
 * model. On success it shows a toast, posts both form events with the view model's queryParameter,
 * then closes the screen. On failure it shows the server message only in debug builds.
 */
package com.norvivex.slm.ui.form.flow.action.operate.turnOver

import android.view.Gravity
import app.config.AppConfig
import app.ext.getStringRes
import app.ext.showToast
import app.support.outline.text.TextHelper
import app.form.cache.postFormEventOne
import app.form.cache.postFormEventTwo
import androidx.activity.viewModels
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel

// 流程转办
class FlowFormTurnOverOperateActivity : AbsFlowFormOperateActivity<HttpResult<Any?>>() {
    /**
     * Renaming the getter avoids a JVM signature clash with the overridden getViewModel() below,
     * which returns the same object as the base type.
     */
    @get:JvmName("getOperateViewModel")
    val viewModel: FlowFormTurnOverOperateViewModel by viewModels()

    override fun getViewModel(): AbsFlowFormOperateViewModel<HttpResult<Any?>> = viewModel

    override fun setFormData(t: HttpResult<Any?>) {
        if (t.isSuccessful()) {
            showToast(getStringRes(R.string.operate_successfully))
            postFormEventOne(viewModel.queryParameter)
            postFormEventTwo(viewModel.queryParameter)
            finish()
        } else {
            val msg = t.msg
            // Release builds, or an empty message, give no feedback here.
            if (AppConfig.isDebug() && !msg.isNullOrEmpty()) {
                TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
            }
        }
    }
}
