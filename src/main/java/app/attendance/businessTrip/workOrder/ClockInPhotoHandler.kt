/*
 * Turns picked media into FileBean records, each holding the media path, a file name cut from that
 * path and the media's own path string. It then uploads the first record for this clock-in from a
 * coroutine in the view model's scope. Nothing is uploaded when the pick is empty or the clock-in
 * has no id.
 */
package app.attendance.businessTrip.workOrder

import androidx.lifecycle.viewModelScope
import app.picker.getMediaPath
import com.luck.picture.lib.entity.LocalMedia
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ClockInPhotoHandler(
    private val fragment: AttendanceWorkOrderBusinessTripFragment,
    private val clockIn: ClockInBean,
) : (List<LocalMedia>) -> Unit {
    override fun invoke(photos: List<LocalMedia>) {
        val fileBeans = photos.map { media ->
            val path = media.getMediaPath()
            val fileBean = FileBean()
            fileBean.url = path
            fileBean.name = buildString {
                // file name without directory and extension
                val slashIndex = path.lastIndexOf("/")
                val dotIndex = path.lastIndexOf(".")
                // For "/a/b/photo.jpg", slashIndex 4 and dotIndex 10 give substring(5, 10), which
                // is "photo".
                val baseName = if (dotIndex > slashIndex && path.length >= slashIndex + 1) {
                    path.substring(if (slashIndex == -1) 0 else slashIndex + 1, dotIndex)
                } else {
                    // When the last dot comes before the last slash, as in "/a.b/photo", the whole
                    // tail after the slash ("photo") is the name.
                    path.substring(slashIndex + 1)
                }
                append(baseName)
                val lastDotIndex = path.lastIndexOf(".")
                // The extension is added only when the last dot follows the last slash, so
                // "/a/b/photo.jpg" becomes "photo.jpg" and "/a.b/photo" stays "photo".
                val extension = if (path.isNotEmpty() && lastDotIndex > slashIndex) {
                    path.substring(lastDotIndex + 1)
                } else {
                    null
                }
                if (extension != null) append('.').append(extension)
            }
            fileBean.uriStr = media.path
            fileBean
        }
        if (fileBeans.isNotEmpty() && clockIn.id != null) {
            val viewModel = fragment.viewModel
            val clockInId = clockIn.id!!
            // Only the first record is passed to the upload.
            val photoFile = fileBeans[0]
            // The upload runs in viewModelScope, so it is cancelled when the view model is cleared
            // rather than when the fragment's view goes away.
            viewModel.viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler.Key)) {
                UploadPhotoSuspendLambda(viewModel, photoFile, clockInId)()
            }
        }
    }
}
