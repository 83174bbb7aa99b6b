/*
 * Confirm handler for the DAQ access dialog: it shows loading, requests access for the scanned
 * collector's id and hands the outcome to DaqAccessObserver, which is bound to the activity's
 * lifecycle.
 */
package app.scan.daq.actions

import app.ext.requestLiveData
import com.norvivex.slm.bean.DAQQRCodeBean
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity

/**
 * DAQ 接入确认操作
 */
internal class DaqAccessConfirmAction(
    private val activity: ScanCodeActivity,
    private val daq: DAQQRCodeBean?
) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        val model = activity.viewModel
        val id = daq?.id

        requestLiveData { model.repository.accessDAQ(id) }
            .observe(activity, DaqAccessObserver(activity))
    }
}
