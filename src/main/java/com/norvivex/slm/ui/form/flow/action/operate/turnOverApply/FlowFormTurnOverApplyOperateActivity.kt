/*
 * Handles the outcome of a turn-over-apply submission on a flow form. The screen hands its
 * FlowFormTurnOverApplyOperateViewModel to the abstract operate activity through getViewModel, and
 * setFormData reacts to the HttpResult it is given.
 */
package com.norvivex.slm.ui.form.flow.action.operate.turnOverApply

import android.view.Gravity
import androidx.activity.viewModels
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel
import app.ext.getStringRes
import app.ext.showToast
import app.config.AppConfig
import app.form.cache.postFormEventOne
import app.form.cache.postFormEventTwo
import app.support.outline.text.TextHelper

class FlowFormTurnOverApplyOperateActivity : AbsFlowFormOperateActivity<HttpResult<Any?>>() {

    /**
     * The JvmName stops this property's getter from clashing on the JVM with the overridden
     * getViewModel() method.
     */
    @get:JvmName("getOperateViewModel")
    val viewModel: FlowFormTurnOverApplyOperateViewModel by viewModels()

    override fun getViewModel(): AbsFlowFormOperateViewModel<HttpResult<Any?>> = viewModel

    override fun setFormData(result: HttpResult<Any?>) {
        result.run {
            if (isSuccessful()) {
                showToast(getStringRes(R.string.operate_successfully))

                // Both form events carry the same query parameter and are posted before finish(),
                // so they go out before the screen closes.
                postFormEventOne(viewModel.queryParameter)
                postFormEventTwo(viewModel.queryParameter)
                finish()
            } else {
                val message = msg
                // Only show the failure message when toasts may be shown and there is text to show
                if (AppConfig.canShowToast() && !message.isNullOrEmpty()) {
                    TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                }
            }
        }
    }
}
