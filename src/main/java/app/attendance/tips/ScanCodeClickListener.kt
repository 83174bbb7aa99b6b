/*
 * Opens the QR code scan screen from the main activity whenever the view this listener is attached
 * to is clicked.
 */
package app.attendance.tips

import android.view.View
import app.res.ids.CollectionUtils
import com.norvivex.slm.ui.main.MainFragmentStateAdapter
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity

class ScanCodeClickListener(private val adapter: MainFragmentStateAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        CollectionUtils.ViewUtils.startActivity(adapter.mainActivity, ScanCodeActivity::class)
    }
}
