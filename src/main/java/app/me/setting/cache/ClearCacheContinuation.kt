/*
 * Deletes the activity's cache directory, then on the main thread shows the recomputed cache size
 * in binding.valueText.
 */
package app.me.setting.cache

import app.map.util.CacheUtils
import com.norvivex.slm.ui.me.setting.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingActivity.clearCacheContinuation() {
    CacheUtils.deleteRecursively(this.cacheDir)
    withContext(Dispatchers.Main) {
        binding.valueText.text = CacheUtils.getTotalCacheSize(this@clearCacheContinuation)
    }
}
