/*
 * Turns a picked-media result into FileBean objects that carry the resolved media path, the
 * original path and a display name rebuilt from the last path segment and its extension. After the
 * error is cleared, only the first bean goes to the SingleImageView's uploadFile. An empty result
 * leaves the view untouched.
 */
package app.imagevideo

import app.picker.getMediaPath
import com.luck.picture.lib.entity.LocalMedia
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.view.imageVideo.SingleImageView

class SingleImageResultHandler(
    private val view: SingleImageView
) : Function1<List<LocalMedia>, Unit> {

    override fun invoke(result: List<LocalMedia>) {
        val fileBeanList = result.map { localMedia ->
            val realPath = localMedia.getMediaPath()
            FileBean().also { fileBean ->
                fileBean.url = realPath
                fileBean.uriStr = localMedia.path
                // File name without directory and extension
                val startIndex = realPath.lastIndexOf("/")
                var name = realPath.substring(startIndex + 1)
                val index = realPath.lastIndexOf(".")
                // For "/a/b/photo.jpg", startIndex is 4 and index is 10, so name becomes "photo".
                // In "/a.b/file", the dot comes before the last slash, so name stays "file".
                if (index > startIndex && realPath.length >= startIndex + 1) {
                    val fileObjStart = if (startIndex == -1) 0 else startIndex + 1
                    name = realPath.substring(fileObjStart, index)
                }

                // Extension after the last dot, if any
                val lastOrNull = if (realPath.isNotEmpty()) {
                    val indexFile = realPath.lastIndexOf(".")
                    if (indexFile > realPath.lastIndexOf("/")) realPath.substring(indexFile + 1) else null
                } else {
                    null
                }
                fileBean.name = if (lastOrNull == null) name else "$name.$lastOrNull"
            }
        }
        // Extra picked items are converted but never uploaded.
        if (fileBeanList.isNotEmpty()) {
            view.hideError()
            view.uploadFile(fileBeanList[0])
        }
    }
}
