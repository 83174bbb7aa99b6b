/*
 * Shows a toast with the activity's scan error string; ScanResultObserver passes it to
 * openScanContent as the error action.
 */
package app.scan.daq.actions

import app.ext.showToast
import com.norvivex.slm.R
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity

/**
 * 扫码错误时操作
 */
internal class ScanErrorToastAction(
    private val activity: ScanCodeActivity
) : () -> Unit {
    override fun invoke() {
        showToast(
            activity.getString(R.string.activity_scan_qr_code_error)
        )
    }
}
