/*
 * Finishes the appraise step of a flow form: the base activity works with the view model returned
 * by getViewModel, and setFormData gets the submit result. On success it shows a toast, posts two
 * form events with the view model's query parameter, then closes.
 */
package com.norvivex.slm.ui.form.flow.action.operate.appraise

import android.view.Gravity
import androidx.activity.viewModels
import app.config.AppConfig
import app.ext.getStringRes
import app.ext.showToast
import app.form.cache.postFormEventOne
import app.form.cache.postFormEventTwo
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel

/**
 * 评价表单
 */
class FlowFormAppraiseOperateActivity : AbsFlowFormOperateActivity<HttpResult<Any?>>() {
    /**
     * Activity-scoped via viewModels(), so setFormData reads queryParameter from the same instance
     * the base class drives.
     */
    val appraiseViewModel: FlowFormAppraiseOperateViewModel by viewModels()

    override fun setFormData(result: HttpResult<Any?>) {
        if (result.isSuccessful()) {
            showToast(getStringRes(R.string.operate_successfully))
            postFormEventOne(appraiseViewModel.queryParameter)
            postFormEventTwo(appraiseViewModel.queryParameter)
            finish()
        } else {
            val msg = result.msg
            // Failures show their message only in debug builds with a non-empty message, so
            // release users see nothing here.
            if (AppConfig.isDebug && !msg.isNullOrEmpty()) {
                TextHelper.showToast(
                    R.layout.toast_tip_icon,
                    Gravity.CENTER,
                    msg
                )
            }
        }
    }

    override fun getViewModel(): AbsFlowFormOperateViewModel<HttpResult<Any?>> {
        return appraiseViewModel
    }
}
