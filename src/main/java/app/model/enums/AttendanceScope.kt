/*
 * Maps the attendance scope strings in and out to label resources, which are private to the enum.
 */
package app.model.enums

import androidx.annotation.StringRes
import com.norvivex.slm.R

enum class AttendanceScope(val type: String, @StringRes private val text: Int) {
    SCOPE_IN("in", R.string.view_attendance_scope_in),
    SCOPE_OUT("out", R.string.view_attendance_scope_out);

    companion object
}
