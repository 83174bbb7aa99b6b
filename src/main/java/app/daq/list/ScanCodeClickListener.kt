package app.daq.list

import android.view.View
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.ui.daq.DAQManagerActivity
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity

/**
 * Opens the scan-code screen from the DAQ manager activity through ViewUtils, whatever view was
 * clicked.
 */
class ScanCodeClickListener(val activity: DAQManagerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.startActivity(
            activity,
            ScanCodeActivity::class
        )
    }
}
