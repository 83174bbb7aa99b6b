/*
 * Handles the result of the assisting-apply submit. The base activity gets its view model through
 * getViewModel, and each result arrives in setFormData. A successful result shows a toast, posts
 * both form events with the view model's queryParameter, and closes the screen. A failed result
 * leaves the screen open.
 */
package com.norvivex.slm.ui.form.flow.action.operate.assistingApply

import android.view.Gravity
import androidx.activity.viewModels
import app.config.AppConfig
import app.ext.getStringRes
import app.ext.toast
import app.form.cache.postFormEventOne
import app.form.cache.postFormEventTwo
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel

class FlowFormAssistingApplyOperateActivity : AbsFlowFormOperateActivity<HttpResult<Any?>>() {

    val assistingViewModel: FlowFormAssistingApplyOperateViewModel by viewModels()

    override fun getViewModel(): AbsFlowFormOperateViewModel<HttpResult<Any?>> = assistingViewModel

    override fun setFormData(it: HttpResult<Any?>) {
        when (it.isSuccessful()) {
            true -> {
                toast(getStringRes(R.string.operate_successfully))
                // Both events get the same queryParameter and are posted before finish() is
                // called.
                postFormEventOne(assistingViewModel.queryParameter)
                postFormEventTwo(assistingViewModel.queryParameter)

                finish()
            }
            else -> {
                // On failure finish() is not called, so the form stays on screen with its entered
                // values.
                val msg = it.msg
                // Error message is only shown when the flag is set and there is text to show
                if (AppConfig.isDebug() && !msg.isNullOrEmpty()) {
                    TextHelper.showCustomToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
                }
            }
        }
    }
}
