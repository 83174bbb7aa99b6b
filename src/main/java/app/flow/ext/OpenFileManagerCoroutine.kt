/*
 * Resolves the Uri to a file on the IO dispatcher, then on Main wraps its absolute path in one
 * LocalMedia and passes that single-item list to result.
 */
package app.flow.ext

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.map.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OpenFileManagerCoroutine(
    activity: FragmentActivity,
    uri: Uri,
    result: (List<LocalMedia>) -> Unit,
) {
    val file = withContext(Dispatchers.IO) {
        FileUtils.getFileFromUri(activity, uri)
    }
    withContext(Dispatchers.Main) {
        val localMedia = LocalMedia()
        // A null file gives a null path, and result still runs.
        localMedia.path = file?.absolutePath
        val listOf = listOf( localMedia, )
        result.invoke(listOf)
    }
}
