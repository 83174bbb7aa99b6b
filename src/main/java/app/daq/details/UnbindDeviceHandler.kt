/*
 * Unbinds one device from this data collector when a view is clicked. It shows the loading dialog,
 * sends that device's id as a one-item list, and reuses BindResultObserver to reload the details
 * or report a failure.
 */
package app.daq.details

import android.view.View
import app.ext.requestLiveData
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity

/**
 * 解绑设备处理器
 */
class UnbindDeviceHandler(
    private val activity: DAQDetailsActivity,
    private val device: EquipmentBean
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.showLoadingDialog2()
        activity.let {
            val viewModel = it.viewModel
            val eId = device.id ?: ""
            requestLiveData { viewModel.repository.unBindDevice(viewModel.daqId, listOf(eId)) }
                .observe(it, BindResultObserver(it))
        }
    }
}
