/*
 * On click, opens the read-news operation dialog and makes its success callback refresh the news
 * group list.
 */
package app.attendance.tips

import android.view.View
import com.norvivex.slm.ui.main.MainFragmentStateAdapter
import com.norvivex.slm.ui.newsGroup.dialog.OperationReadNewsDialog

class OperationReadNewsClickListener(private val adapter: MainFragmentStateAdapter) : Function1<View, Unit> {
    override fun invoke(it: View) {
        OperationReadNewsDialog(it.context).apply {
            setSuccessCallback(NewsGroupRefreshCallback(adapter))
            showLoading()
        }
    }
}
