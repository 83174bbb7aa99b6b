/*
 * Cancel handler for the device bind dialog; it resumes scanning in the activity.
 */
package app.scan.daq.actions

import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity

/**
 * 设备绑定对话框取消操作
 */
internal class ScanCancelAction(
    private val activity: ScanCodeActivity
) : () -> Unit {
    override fun invoke() {
        activity.restartScan()
    }
}
