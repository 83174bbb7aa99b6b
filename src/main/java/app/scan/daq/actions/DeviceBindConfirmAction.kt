/*
 * Confirm handler for the device bind dialog: it shows loading, binds the device to the last
 * scanned content and passes the result to BindDeviceObserver on the activity.
 */
package app.scan.daq.actions

import app.ext.requestLiveData
import com.norvivex.slm.bean.DeviceInfoBean
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity

/**
 * 设备绑定对话框确认操作
 */
internal class DeviceBindConfirmAction(
    private val activity: ScanCodeActivity,
    private val deviceInfo: DeviceInfoBean?
) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        val model = activity.viewModel
        val id = deviceInfo?.id

        // The device id goes in as a one-item list of strings.
        requestLiveData { model.dataSource.bindDevice(model.lastContent, listOf(id.toString())) }
            .observe(activity, BindDeviceObserver(activity))
    }
}
