/*
 * Turns an upload exception into a failed Result emitted to the collector.
 */
package app.attendance.map

import com.norvivex.slm.bean.FileBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun UploadPhotoErrorHandler(emitMessage: FlowCollector<Result<FileBean>>, e: Throwable) {
    emitMessage.emit(Result.failure(e))
}
