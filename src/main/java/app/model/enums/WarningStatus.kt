/*
 * Pairs each warning filter with a label resource, a text colour resource and a nullable numeric
 * status, and looks up an entry from that status.
 */
package app.model.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.norvivex.slm.R

enum class WarningStatus(
    @StringRes val text: Int,
    val status: Int?,
    @ColorRes val textColor: Int
) {
    ALL(R.string.warning_status_all, null, R.color.fixed_text_color2),
    InTheAlarm(R.string.warning_status_in_the_alarm, 1, R.color.fixed_text_color2),
    END(R.string.warning_status_end, 0, R.color.text_color3);

    companion object {
        /**
         * Returns InTheAlarm for 1 and END for 0, while null or any other value, such as 5, falls
         * through to ALL.
         */
        fun fromStatus(status: Int?): WarningStatus {
            return when (status) {
                InTheAlarm.status -> {
                    InTheAlarm
                }

                END.status -> {
                    END
                }

                else -> ALL
            }
        }
    }
}
