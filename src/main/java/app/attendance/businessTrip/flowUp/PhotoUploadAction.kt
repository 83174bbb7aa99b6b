/*
 * Turns picked media into FileBean records, each holding the media path, the original path string
 * and a file name taken from the url. It then uploads the first record against the clock-in in the
 * view model's coroutine scope.
 */
package app.attendance.businessTrip.flowUp

import androidx.lifecycle.viewModelScope
import app.picker.getMediaPath
import com.luck.picture.lib.entity.LocalMedia
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PhotoUploadAction(
    private val fragment: AttendanceFlowUpBusinessTripFragment,
    private val clockIn: ClockInBean
) : (List<LocalMedia>) -> Unit {
    override fun invoke(mediaList: List<LocalMedia>) {
        val uploadedFiles: MutableList<FileBean> = ArrayList()
        for (media in mediaList) {
            val url = media.getMediaPath()
            val bean = FileBean()
            bean.url = url
            bean.uriStr = media.path
            // 文件名（不含后缀）
            val slashIndex = url.lastIndexOf("/")
            // A dot counts as an extension only if it comes after the last slash, so for "a.b/c"
            // the index is -1 and the folder's dot is ignored.
            val pointIndex = url.lastIndexOf(".").let { if (it > slashIndex) it else -1 }
            // For "a/b.jpg" the slash is at 1 and the dot at 3, so the name is "b". With no dot,
            // the part after the last "/" is the name.
            val name = if (pointIndex == -1 || url.length < slashIndex + 1) {
                url.substring(slashIndex + 1)
            } else {
                val start = if (slashIndex == -1) 0 else slashIndex + 1
                url.substring(start, pointIndex)
            }
            // For "a/b.jpg" the suffix is "jpg"; with no dot after the last slash it is null.
            val suffix = pointIndex.let { index ->
                if (url.isEmpty() || index == -1) null
                else url.substring(index + 1)
            }
            // Joining name and suffix gives back the last path segment, for example "b.jpg".
            bean.name = if (suffix == null) name else "$name.$suffix"
            uploadedFiles.add(bean)
        }
        // Nothing is uploaded for an empty pick or a clock-in without an id, and only the first
        // file is sent even when several were picked.
        if (uploadedFiles.isNotEmpty() && clockIn.id != null) {
            val viewModel = fragment.viewModel
            // The id and the file are copied to locals before launch, so the coroutine uses the
            // values fixed at this point.
            val clockInId = clockIn.id!!
            val uploadFile = uploadedFiles[0]
            val handler = LoggingExceptionHandler(CoroutineExceptionHandler.Key)
            // Launched in viewModelScope, so the upload is cancelled when the view model is
            // cleared; with(UploadPhotoTask) brings uploadPhoto into scope.
            viewModel.viewModelScope.launch(handler) { with(UploadPhotoTask) { viewModel.uploadPhoto(uploadFile, clockInId) } }
        }
    }
}
