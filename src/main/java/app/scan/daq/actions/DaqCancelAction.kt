/*
 * Cancel handler for the DAQ access dialog; it resumes scanning in the activity.
 */
package app.scan.daq.actions

import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity

/**
 * DAQ 接入对话框取消操作
 */
internal class DaqCancelAction(
    private val activity: ScanCodeActivity
) : () -> Unit {
    override fun invoke() {
        activity.restartScan()
    }
}
