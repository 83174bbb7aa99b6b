package app.alarm.list.endAlarm.detachAlt

import app.alarm.repository.AlarmRecordRepository
import app.base.AppBaseConfig

/**
 * Each instance creates its own AlarmRecordRepository.
 */
class EndAlarmDelegate : AppBaseConfig() {
    private val repository = AlarmRecordRepository()
}
