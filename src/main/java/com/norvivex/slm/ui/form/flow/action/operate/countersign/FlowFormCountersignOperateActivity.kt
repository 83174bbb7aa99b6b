/*
 * Binds the countersign view model to the shared flow-operate screen and handles its submit
 * result. On success it shows a toast, posts two form refresh events with the view model's query
 * parameter, and closes. On failure it shows the server message only in debug mode.
 */
package com.norvivex.slm.ui.form.flow.action.operate.countersign

import app.ext.getStringRes
import app.ext.showToast
import app.config.AppConfig
import app.support.outline.text.TextHelper
import app.form.cache.postFormEventOne
import app.form.cache.postFormEventTwo
import android.view.Gravity
import androidx.activity.viewModels
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel

/**
 *  工作流加签操作页。
 */
class FlowFormCountersignOperateActivity : AbsFlowFormOperateActivity<HttpResult<Any?>>() {
  /**
   * viewModels() creates this instance lazily, and getViewModel returns the same one, so the base
   * class and setFormData read the same queryParameter.
   */
  val countersignViewModel: FlowFormCountersignOperateViewModel by viewModels()

  override fun getViewModel(): AbsFlowFormOperateViewModel<HttpResult<Any?>> = countersignViewModel

  override fun setFormData(t: HttpResult<Any?>) {
    if (t.isSuccessful()) {
      getStringRes(R.string.operate_successfully).showToast()
      // 操作刷新工作流表单事件。
      postFormEventOne(countersignViewModel.queryParameter)
      postFormEventTwo(countersignViewModel.queryParameter)

      finish()
    } else {
      t.msg?.takeIf { AppConfig.isDebugMode() && it.isNotEmpty() }
        ?.let { TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, it) }
    }
  }
}
