/*
 * Takes the devices picked for this data collector, shows the loading dialog and sends their ids
 * in one bind request, whose result BindResultObserver handles while the activity's lifecycle
 * allows.
 */
package app.daq.details

import app.ext.requestLiveData
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity

/**
 * 绑定所选设备的处理器
 */
class BindDevicesHandler(private val activity: DAQDetailsActivity) : (List<EquipmentBean>) -> Unit {

    override fun invoke(devices: List<EquipmentBean>) {
        // An empty selection returns at once, with no dialog and no request.
        if (devices.isNotEmpty()) {
            activity.showLoadingDialog2()
            activity.let {
                val viewModel = it.viewModel
                // 只提交有 id 的设备
                val deviceIds = devices.filter { device -> device.id != null }.map { device -> device.id!! }
                requestLiveData { viewModel.repository.bindDevice(viewModel.daqId, deviceIds) }
                    .observe(it, BindResultObserver(it))
            }
        }
    }
}
