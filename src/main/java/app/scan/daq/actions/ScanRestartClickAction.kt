/*
 * Click handler for the tip dialog's confirm button; it resumes scanning and ignores the clicked
 * view.
 */
package app.scan.daq.actions

import android.view.View
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity

/**
 * 提示弹框按钮点击后重新扫码
 */
internal class ScanRestartClickAction(
    private val activity: ScanCodeActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.restartScan()
    }
}
