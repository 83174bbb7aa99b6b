/*
 * Screen that sends a reject operation through FlowFormRejectOperateViewModel and handles the
 * HttpResult it returns. On success it toasts, posts both form events with the view model's query
 * parameter and finishes; on failure it may show the server message.
 */
package com.norvivex.slm.ui.form.flow.action.operate.reject

import android.view.Gravity
import androidx.activity.viewModels
import app.config.AppConfig
import app.form.cache.postFormEventOne
import app.form.cache.postFormEventTwo
import app.ext.getStringRes
import app.ext.toast
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel

class FlowFormRejectOperateActivity : AbsFlowFormOperateActivity<HttpResult<Any?>>() {

  /**
   * Created lazily by viewModels(), so getViewModel and getRejectViewModel share one instance that
   * survives configuration changes.
   */
  private val viewModelLazy by viewModels<FlowFormRejectOperateViewModel>()

  override fun getViewModel(): AbsFlowFormOperateViewModel<HttpResult<Any?>> = getRejectViewModel()

  override fun setFormData(t: HttpResult<Any?>) {
    if (t.isSuccessful()) {
      getStringRes(R.string.operate_successfully).toast()
      postFormEventOne(getRejectViewModel().queryParameter)
      postFormEventTwo(getRejectViewModel().queryParameter)

      // Closing happens only after both events are posted; a failed result keeps the screen open.
      finish()

    } else if (AppConfig.isEnabled()) {
      // A null or empty msg shows nothing, and the icon toast appears only when
      // AppConfig.isEnabled() returns true.
      t.msg?.takeIf { m -> m.isNotEmpty() }?.let { m ->
        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, m)
      }
    }
  }

  fun getRejectViewModel(): FlowFormRejectOperateViewModel = viewModelLazy
}
