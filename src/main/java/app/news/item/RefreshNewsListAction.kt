/*
 * Success handler for the news screen: it shows an icon toast centred on screen when AppConfig
 * allows toasts, then starts autoRefresh on every NewsListFragment held by the activity's fragment
 * manager.
 */
package app.news.item

import android.view.Gravity
import app.support.outline.text.TextHelper
import app.config.AppConfig
import app.ext.getStringRes
import com.norvivex.slm.R
import com.norvivex.slm.ui.newsGroup.news.NewsActivity
import com.norvivex.slm.ui.newsGroup.news.NewsListFragment

class RefreshNewsListAction(private val activity: NewsActivity) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val message = R.string.operate_successfully.getStringRes()
        if (AppConfig.isToastEnabled && message.isNotEmpty()) TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
        // A fragment whose smartRefreshLayout is null is skipped by the safe call.
        activity.supportFragmentManager.fragments.forEach { fragment -> if (fragment is NewsListFragment) fragment.smartRefreshLayout?.autoRefresh() }
    }
}
