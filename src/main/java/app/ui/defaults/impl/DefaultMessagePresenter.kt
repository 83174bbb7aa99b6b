/*
 * DefaultMessagePresenter is the stock MessagePresenter, built on android.util.Log and Toast. Null
 * messages are logged as empty strings, and null or empty toast text is ignored.
 */
package app.ui.defaults.impl

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.res.UiDefaults.MessagePresenter

/**控制 提示，日志打印 方式*/
internal class DefaultMessagePresenter : MessagePresenter() {

    override fun logError(tag: String, msg: String?) {
       Log.e(tag, msg ?: "")
    }

    override fun logDebug(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    override fun logDebugWithoutTag(msg: String?) {
        // Logs under an empty tag.
        Log.d("", msg ?: "")
    }

    override fun logInfo(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    override fun showToast(context: Context, sequence: CharSequence?, duration: Int) {
        // Returning early avoids showing a blank toast.
        if (TextUtils.isEmpty(sequence)) return
        Toast.makeText(context, sequence, duration).show()
    }
}
