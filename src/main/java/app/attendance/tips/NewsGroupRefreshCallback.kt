/*
 * After a successful operation, optionally shows a centred toast and then asks the news group list
 * fragment to reload.
 */
package app.attendance.tips

import android.view.Gravity
import app.ext.getStringRes
import app.ext.showToast
import app.config.AppConfig
import com.norvivex.slm.R
import com.norvivex.slm.ui.main.MainFragmentStateAdapter
import com.norvivex.slm.ui.newsGroup.NewsGroupListFragment

class NewsGroupRefreshCallback(private val adapter: MainFragmentStateAdapter) : Function1<Any?, Unit> {
    override fun invoke(dealId: Any?) {
        val message = getStringRes(R.string.operate_successfully)
        // The toast is skipped when AppConfig has toasts disabled or the resource string is empty.
        if (AppConfig.isToastEnabled() && message.isNotEmpty()) {
            showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
        }
        // Only the first NewsGroupListFragment held by the activity's fragment manager is
        // refreshed. If none is present, nothing happens, and dealId is never read.
        adapter.mainActivity.supportFragmentManager.fragments.find {
            it is NewsGroupListFragment
        }?.let {
            (it as NewsGroupListFragment).refreshList()
        }
    }
}
