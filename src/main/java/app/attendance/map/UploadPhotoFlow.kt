/*
 * Uploads one photo through the upload repository and emits the returned FileBean as a successful
 * Result.
 */
package app.attendance.map

import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.ui.attendance.map.ClockInMapViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun UploadPhotoFlow(model: ClockInMapViewModel, file: FileBean, emitMessage: FlowCollector<Result<FileBean>>) {
    // The empty lambda discards upload progress.
    val uploaded = model.uploadFileRepository.uploadFile(file.url, file.uriStr) { _, _, _ -> }
    emitMessage.emit(Result.success(uploaded))
}
