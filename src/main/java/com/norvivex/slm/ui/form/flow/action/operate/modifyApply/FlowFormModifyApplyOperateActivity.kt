/*
 * Shows the outcome of a modify-apply operation. getViewModel hands out the activity-scoped
 * FlowFormModifyApplyOperateViewModel, and setFormData acts on each HttpResult. A successful
 * result shows a toast, posts two form events with the view model's queryParameter and closes the
 * screen. A failed result leaves the screen open and may show the server message.
 */
package com.norvivex.slm.ui.form.flow.action.operate.modifyApply

import app.ext.getStringRes
import app.ext.showToast
import app.form.cache.postFormEventOne
import app.form.cache.postFormEventTwo
import app.config.AppConfig
import app.support.outline.text.TextHelper
import android.view.Gravity
import androidx.activity.viewModels
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel

/**
 * 流程-表单-变更申请操作界面
 */
class FlowFormModifyApplyOperateActivity : AbsFlowFormOperateActivity<HttpResult<Any?>>() {

    /**
     * Created by viewModels() on first use and kept across configuration changes.
     */
    private val modifyApplyViewModel: FlowFormModifyApplyOperateViewModel by viewModels()

    override fun getViewModel(): AbsFlowFormOperateViewModel<HttpResult<Any?>> {
        return modifyApplyViewModel
    }

    override fun setFormData(data: HttpResult<Any?>) {
        if (data.isSuccessful()) {
            showToast(getStringRes(R.string.operate_successfully))
            postFormEventOne(modifyApplyViewModel.queryParameter)
            postFormEventTwo(modifyApplyViewModel.queryParameter)
            finish()
        } else {
            val msg = data.msg
            // Nothing is shown when AppConfig disallows toasts or msg is null or empty.
            if (AppConfig.canShowToast() && !msg.isNullOrEmpty()) {
                TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
            }
        }
    }
}
