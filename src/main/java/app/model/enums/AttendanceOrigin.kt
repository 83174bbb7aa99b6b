/*
 * Maps attendance origin strings to label and text color resources. Text and color are private, so
 * outside the enum only origin can be read.
 */
package app.model.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.norvivex.slm.R

enum class AttendanceOrigin(
    val origin: String,
    @StringRes private val text: Int,
    @ColorRes private val color: Int = R.color.fixed_text_color1
) {
    NORMAL("normal", R.string.attendance_origin_normal),
    REPLACE("replace", R.string.attendance_origin_replace),
    /**
     * Only REPAIR overrides the default color fixed_text_color1.
     */
    REPAIR("repair", R.string.attendance_origin_repair, R.color.fixed_text_color4);

    companion object
}
