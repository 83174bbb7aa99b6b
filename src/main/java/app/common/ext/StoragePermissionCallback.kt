package app.common.ext

import androidx.fragment.app.FragmentActivity
import app.ext.showToast

/**
 * Result of the storage permission request: when it is denied and [showTip] is on, the [tip] is
 * shown, unless [activity] is closing; then [callback] gets whether all were granted.
 */
class StoragePermissionCallback(
    private val activity: FragmentActivity,
    private val tip: String?,
    private val showTip: Boolean,
    private val callback: ((Boolean) -> Unit)?
) : (Boolean, MutableList<String>, MutableList<String>) -> Unit {
    override fun invoke(allGranted: Boolean, granted: MutableList<String>, denied: MutableList<String>) {
        if (!allGranted && showTip && !activity.isFinishing) {
            showToast(tip)
        }
        callback?.invoke(allGranted)
    }
}
