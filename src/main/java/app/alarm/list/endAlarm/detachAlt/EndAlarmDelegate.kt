package app.alarm.list.endAlarm.detachAlt

import app.alarm.repository.AlarmRecordRepository
import app.base.AppBaseConfig

/**
 * Each instance creates its own AlarmRecordRepository.
 */
class EndAlarmDelegate : AppBaseConfig() {
    private val repository = AlarmRecordRepository()

    /** The alarm records' server calls (fault types and the like) for the screen this delegate serves. */
    val remote: AlarmRecordRepository get() = repository
}
