/*
 * Turns scan events into UI outcomes for ScanCodeActivity. Data events are dispatched on their
 * type string: a collector either returns its serial number to the caller or opens an access
 * dialog, a device opens a bind dialog, and other content is opened directly. Toast events show
 * the message and resume scanning. Dialog events leave scanning paused until a tip dialog button
 * restarts it. The dialog buttons are the action classes from this package, and each one holds the
 * activity.
 */
package app.scan.daq.actions

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.ext.openScanContent
import app.ext.showTipDialog
import app.ext.showToast
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.norvivex.slm.bean.DAQQRCodeBean
import com.norvivex.slm.bean.DeviceInfoBean
import com.norvivex.slm.dialog.daq.DAQAccessDialog
import com.norvivex.slm.dialog.daq.DAQDeviceBindDialog
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity

internal class ScanResultObserver(
    private val scanActivity: ScanCodeActivity
) : Observer<ScanEvent> {

    override fun onChanged(event: ScanEvent) {
        when (event) {

            is ScanEvent.DataEvent -> {
                // A type other than these three matches no branch, so nothing is shown and
                // scanning is not restarted.
                when (event.type) {

                    "data_collect" -> {
                        // A null payload is allowed here, but a payload of another class throws on
                        // the cast.
                        val daq = event.payload as DAQQRCodeBean?
                        if (scanActivity.viewModel.scanType == 3) {
                            // 直接把采集器序列号回传给调用方
                            val intent = Intent()
                            intent.putExtra("daq_serial_number", daq?.serialNumber)
                            // The result is set before finish so the calling activity receives the
                            // serial number; that value is null when the payload was null.
                            scanActivity.setResult(Activity.RESULT_OK, intent)
                            scanActivity.finish()
                        } else {
                            val cancelAction = DaqCancelAction(scanActivity)
                            val confirmAction = DaqAccessConfirmAction(scanActivity, daq)
                            val popupInfo = PopupInfo()
                            // Back presses and outside taps leave the dialog open; its cancel
                            // action restarts scanning and its confirm action requests access.
                            popupInfo.isDismissOnBackPressed = false
                            popupInfo.isDismissOnTouchOutside = false
                            val popupView: BasePopupView =
                                DAQAccessDialog(scanActivity, daq, cancelAction, confirmAction)
                            popupView.popupInfo = popupInfo
                            popupView.show()
                        }
                    }

                    "device" -> {
                        val device = event.payload as DeviceInfoBean?
                        val cancelAction = ScanCancelAction(scanActivity)
                        val confirmAction = DeviceBindConfirmAction(scanActivity, device)
                        val popupInfo = PopupInfo()
                        popupInfo.isDismissOnBackPressed = false
                        popupInfo.isDismissOnTouchOutside = false
                        val popupView: BasePopupView =
                            DAQDeviceBindDialog(scanActivity, device, cancelAction, confirmAction)
                        popupView.popupInfo = popupInfo
                        popupView.show()
                    }

                    "other" -> {
                        // This cast throws if the payload is null or is not a String.
                        val content = event.payload as String
                        scanActivity.openScanContent(content, errorAction = ScanErrorToastAction(scanActivity))
                        // Scanning restarts as soon as openScanContent returns.
                        scanActivity.restartScan()
                    }
                }
            }

            is ScanEvent.ToastEvent -> {
                showToast(event.message)
                scanActivity.restartScan()
            }

            is ScanEvent.DialogEvent -> {
                scanActivity.showTipDialog(
                    event.message,
                    clickCancel = ScanAgainClickAction(scanActivity),
                    clickConfirm = ScanRestartClickAction(scanActivity)
                )
            }
        }
    }
}
