/*
 * Adapts a dialog result callback to a plain function that takes an Intent.
 */
package app.scan.daq.actions

import android.content.Intent
import com.mitara.base.dialog.ActivityForResultDialog

/**
 * 将 Activity 回调结果转发为 Intent
 */
internal class ActivityResultForwarder(
    private val callback: (Intent) -> Unit
) : ActivityForResultDialog.ResultCallback {
    override fun onResult(intent: Intent?) {
        // A null result is dropped, so the callback is not called.
        if (intent != null) {
            callback(intent)
        }
    }
}
