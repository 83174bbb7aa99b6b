/*
 * Handles the result of deleting this data collector. The loading dialog closes in every case. On
 * success it shows a toast, closes the details screen and opens DAQManagerActivity; on failure it
 * shows the returned message.
 */
package app.daq.details

import androidx.lifecycle.Observer
import app.ext.getStringRes
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.daq.DAQManagerActivity
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity

/**
 * 删除结果观察者
 */
class DeleteResultObserver(private val activity: DAQDetailsActivity) : Observer<HttpResult<*>> {

    override fun onChanged(httpResult: HttpResult<*>) {
        activity.dismissLoading()
        if (httpResult.isSuccessful()) {
            ViewUtils.showToast(getStringRes(R.string.delete_the_success))
            activity.finish()
            ViewUtils.launchActivity(DAQManagerActivity::class.java, 200, null)
        } else {
            ViewUtils.showToast(httpResult.msg)
        }
    }
}
