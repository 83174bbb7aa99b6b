package app.ui.setting.action

import android.view.View
import app.common.kit.ext.launchWithLoading
import app.map.util.CacheUtils
import com.norvivex.slm.dao.AppDatabase
import com.norvivex.slm.ui.me.setting.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheClickHandler(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Clears the database and the cache directory, then shows the new cache size on the main thread
        activity.activityScope.launchWithLoading(activity) {
            AppDatabase.clearAll()
            CacheUtils.deleteRecursively(activity.cacheDir)
            // The size is read only after both deletions finish, and the text view is touched on
            // the main thread.
            withContext(Dispatchers.Main) { activity.binding.valueText.text = CacheUtils.getTotalCacheSize(activity) }
        }
    }
}
