/*
 * Maps numeric alarm levels to label resources.
 */
package app.model.enums

import androidx.annotation.StringRes
import com.norvivex.slm.R

/**
 * 告警等级
 */
enum class AlarmLevel(val status: Int, @StringRes val text: Int) {
    /**
     * Levels run from 1 here to 4 at ALARM.
     */
    DEADLY(1, R.string.alarm_level_deadly),
    SERIOUS(2, R.string.alarm_level_serious),
    ORDINARY(3, R.string.alarm_level_ordinary),
    ALARM(4, R.string.alarm_level_alarm);
}
