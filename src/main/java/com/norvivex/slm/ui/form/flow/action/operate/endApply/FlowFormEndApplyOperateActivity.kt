/*
 * Handles the result of ending an application early. On success it shows a toast, posts two form
 * events with the view model's query parameter and closes the screen. On failure it shows the
 * server message only in debug builds.
 */
package com.norvivex.slm.ui.form.flow.action.operate.endApply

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
 * 申请单提前结束 Activity
 */
class FlowFormEndApplyOperateActivity : AbsFlowFormOperateActivity<HttpResult<Any?>>() {

    /**
     * JvmName renames the property getter so it doesn't clash on the JVM with the getViewModel()
     * override below.
     */
    @get:JvmName("getOperateViewModel")
    val viewModel by viewModels<FlowFormEndApplyOperateViewModel>()

    override fun getViewModel(): AbsFlowFormOperateViewModel<HttpResult<Any?>> = viewModel

    override fun setFormData(data: HttpResult<Any?>) {
        if (data.isSuccessful()) {
            showToast(getStringRes(R.string.operate_successfully))
            postFormEventOne(viewModel.queryParameter)
            postFormEventTwo(viewModel.queryParameter)
            //销毁当前界面
            finish()
        } else {
            data.msg.run {
                // A failure with a null or empty message shows nothing, and so does any failure in
                // a release build.
                if (AppConfig.isDebug() && this?.isNotEmpty() == true) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, this)
                }
            }
        }
    }
}
