package app.flow.ext

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.mitara.base.dialog.ActivityForResultDialog
import kotlinx.coroutines.launch

internal class FileManagerResultCallback(private val activity: FragmentActivity, private val cancel: () -> Unit, private val result: (List<LocalMedia>) -> Unit) : ActivityForResultDialog.ResultCallback {
    override fun onResult(intent: Intent?) {
        // No intent at all means nothing came back; only a missing Uri counts as a cancel
        intent ?: return
        // The Uri is handled in the activity's lifecycleScope, so that work is cancelled if the
        // activity is destroyed before it finishes.
        intent.data?.run { activity.lifecycleScope.launch { OpenFileManagerCoroutine(activity, this@run, result) } } ?: cancel()
    }
}
