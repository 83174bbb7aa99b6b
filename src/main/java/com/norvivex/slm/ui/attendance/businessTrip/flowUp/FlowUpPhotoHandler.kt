/*
 * Turns the media picked for a clock-in into FileBean entries holding path, file name and size. It
 * then uploads only the first entry for that clock-in, launched in the view model's coroutine
 * scope with FlowUpUploadExceptionHandler in the launch context.
 */
package com.norvivex.slm.ui.attendance.businessTrip.flowUp

import app.media.picker.localPath
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.FileBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FlowUpPhotoHandler(
    val fragment: AttendanceFlowUpBusinessTripFragment,
    val clockIn: ClockInBean,
) : (MutableList<LocalMedia>) -> Unit {

    override fun invoke(localMedias: MutableList<LocalMedia>) {
        val uriList = localMedias.map {
            val path = it.localPath()
            val uriFile = FileBean()
            uriFile.path = path
            // Base name: text between the last '/' and the last '.'
            val slash = path.lastIndexOf("/")
            val dot = path.lastIndexOf(".")
            // For "/a/b/img.jpg", slash is 4 and dot is 8, so name is "img" and extension is
            // "jpg". A dot before the last slash, as in "/a.b/file", gives name "file" and no
            // extension.
            val name = if (dot > slash) {
                path.substring(if (slash == -1) 0 else slash + 1, dot)
            } else {
                path.substring(slash + 1)
            }
            val extension = if (path.isNotEmpty() && dot > slash) {
                path.substring(dot + 1)
            } else {
                null
            }
            uriFile.name = if (extension == null) name else "$name.$extension"
            uriFile.size = it.size
            uriFile
        }
        // Nothing uploads when no media came back or the clock-in has no id. Items after the first
        // are built but never sent.
        if (uriList.isNotEmpty() && clockIn.id != null) {
            val model = fragment.viewModel()
            // The id is read into a local value before the launch, so the coroutine uploads with
            // the id that passed the null check.
            val id = clockIn.id!!
            val photoFile = uriList[0]
            model.viewModelScope.launch(FlowUpUploadExceptionHandler(CoroutineExceptionHandler.Key)) {
                model.uploadClockInPhoto(id, photoFile)
            }
        }
    }
}
