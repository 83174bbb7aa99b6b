/*
 * Screen that sends a pass operation through FlowFormPassOperateViewModel and handles the
 * HttpResult it returns. On success it toasts, posts two form events carrying the view model's
 * query parameter and closes; on failure it may show the server message.
 */
package com.norvivex.slm.ui.form.flow.action.operate.pass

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

class FlowFormPassOperateActivity : AbsFlowFormOperateActivity<HttpResult<Any?>>() {

  /**
   * Created lazily by viewModels() and kept across configuration changes, so getViewModel and
   * getPassViewModel return the same instance.
   */
  private val viewModelLazy by viewModels<FlowFormPassOperateViewModel>()

  override fun getViewModel(): AbsFlowFormOperateViewModel<HttpResult<Any?>> = getPassViewModel()

  override fun setFormData(t: HttpResult<Any?>) {
    // Both events are posted before finish(); a failed result leaves the screen open.
    if (t.isSuccessful()) {
      getStringRes(R.string.operate_successfully).toast()
      postFormEventOne(getPassViewModel().queryParameter)
      postFormEventTwo(getPassViewModel().queryParameter)

      finish()

    } else if (AppConfig.isEnabled()) {
      // A null or empty msg shows nothing, and the toast appears only when AppConfig.isEnabled()
      // returns true.
      t.msg?.takeIf { m -> m.isNotEmpty() }?.let { m ->
        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, m)
      }
    }
  }

  fun getPassViewModel(): FlowFormPassOperateViewModel = viewModelLazy
}
