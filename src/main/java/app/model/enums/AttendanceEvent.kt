/*
 * Maps attendance event strings to label resources, and eventOf looks up a constant from its
 * string.
 */
package app.model.enums

import androidx.annotation.StringRes
import com.norvivex.slm.R

enum class AttendanceEvent(val event: String, @StringRes val text: Int) {
    CLOCK_IN("clock_in", R.string.view_attendance_on_work),
    CLOCK_OUT("clock_out", R.string.view_attendance_off_work),
    SIGN_IN("sign_in", R.string.view_attendance_sign_in),
    SIGN_OUT("sign_out", R.string.view_attendance_sign_out),
    BEGIN_JOURNEY("begin_journey", R.string.view_attendance_begin_journey),
    END_JOURNEY("end_journey", R.string.view_attendance_end_journey),
    /**
     * The event string here is begin_new_clock, not new_clock.
     */
    NEW_CLOCK("begin_new_clock", R.string.attendance_new_clock_in);

    /**
     * eventOf compares strings with ==, so matching is case-sensitive: "CLOCK_IN" matches nothing,
     * while "begin_new_clock" yields NEW_CLOCK.
     */
    companion object {
        /** The constant whose event string is the given one; CLOCK_IN when none matches. */
        fun eventOf(event: String): AttendanceEvent = values().find { it.event == event } ?: CLOCK_IN
    }
}
