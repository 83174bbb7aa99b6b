/*
 * Handles the result of a bind or unbind request: on success it reloads the collector details
 * through the view model; on failure it closes the loading dialog and shows the server message.
 */
package app.daq.details

import androidx.lifecycle.Observer
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity

/**
 * 绑定设备结果观察者
 */
class BindResultObserver(private val activity: DAQDetailsActivity) : Observer<HttpResult<*>> {

    override fun onChanged(httpResult: HttpResult<*>) {
        if (httpResult.isSuccessful()) {
            activity.viewModel.getDAQDetails()
        } else {
            activity.dismissLoading()
            ViewUtils.showToast(httpResult.msg)
        }
    }
}
