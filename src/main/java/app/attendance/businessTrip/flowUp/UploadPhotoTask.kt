/*
 * Uploads a clock-in photo, attaches the uploaded file to the given clock-in, and on success
 * reloads the clock-ins of the selected order; a failed attach shows the response message as a
 * toast.
 */
package app.attendance.businessTrip.flowUp

import app.ext.showToast
import com.norvivex.slm.bean.ClockInPhotoBean
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripViewModel

object UploadPhotoTask {
    /**
     * Upload progress callback that ignores every progress update.
     */
    private object UploadPhotoLongAction : (Long, Long, Long) -> Unit {
        override fun invoke(total: Long, current: Long, percentage: Long) = Unit
    }

    suspend fun AttendanceFlowUpBusinessTripViewModel.uploadPhoto(photoFile: FileBean, clockInId: String) {
        // The upload has to finish first because its returned file is what gets attached to the
        // clock-in.
        val file = uploadFileRepository.uploadFile(photoFile.url, photoFile.uriStr, UploadPhotoLongAction)
        val photo = ClockInPhotoBean(clockInId, listOf(file))
        val response = repository.addClockInPhoto(photo)
        if (response.isSuccessful()) {
            // The !! throws if no order is selected at this point.
            val order = selectedOrder.value!!
            getClockInsByWorkOrder(order)
        } else {
            showToast(response.msg)
        }
    }
}
