/*
 * Opens an XPopup attach list of the given options on click, and hands the user's choice to
 * QuickCreateOptionListener along with the stored image view and adapter.
 */
package app.attendance.tips

import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.norvivex.slm.ui.main.MainFragmentStateAdapter

class AttachListPopupClickListener(
    private val adapter: MainFragmentStateAdapter,
    private val options: Array<String>,
    private val anchorView: ImageView,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The popup is anchored at the clicked view v, not at anchorView.
        XPopup.Builder(adapter.mainActivity)
            .atView(v)
            .asAttachList(options, null,
                QuickCreateOptionListener(this@AttachListPopupClickListener.anchorView, adapter)
            )
            .show()
    }
}
