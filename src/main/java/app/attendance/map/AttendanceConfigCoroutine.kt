/*
 * Exposes the attendance-settings request on the view model's repository as one suspend call.
 */
package app.attendance.map

import com.norvivex.slm.ui.attendance.map.ClockInMapViewModel

class AttendanceConfigCoroutine(private val viewModel: ClockInMapViewModel) {
    suspend operator fun invoke() =
        viewModel.repository.getAttendanceSettings()
}
