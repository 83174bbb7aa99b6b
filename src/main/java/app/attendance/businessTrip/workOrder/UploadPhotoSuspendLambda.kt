/*
 * Suspend action that uploads a clock-in photo, attaches the uploaded file to the given clock-in
 * record, and on success reloads the clock-ins of the current work order; on failure it shows the
 * response message as a toast.
 */
package app.attendance.businessTrip.workOrder

import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.bean.ClockInPhotoBean
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripViewModel

internal class UploadPhotoSuspendLambda(private val model: AttendanceWorkOrderBusinessTripViewModel,
                                        private val photoFile: FileBean, private val clockInId: String) {
  // Upload progress is ignored.
  object UploadPhotoProgressFunction : (Long, Long, Long) -> Unit {
    override fun invoke(first: Long, second: Long, third: Long) {}
  }

  suspend operator fun invoke() {
    // The upload must finish first because its result is the single file placed in the
    // ClockInPhotoBean on the next line.
    val file = model.uploadFileRepository.uploadFile(photoFile.url, photoFile.uriStr, UploadPhotoProgressFunction)
    val res = model.repository.addClockInPhoto(ClockInPhotoBean(clockInId, listOf(file)))
    if (res.isSuccessful()) model.getClockInsByWorkOrder(model.workOrder.value!!)
    else ViewUtils.showToast(res.msg)
  }
}
