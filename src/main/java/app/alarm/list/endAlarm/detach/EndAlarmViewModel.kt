/*
 * Ends an alarm through AlarmRecordRepository and returns the result that unwrapResult extracts;
 * it can only be called from a coroutine.
 */
package app.alarm.list.endAlarm.detach

import app.alarm.repository.AlarmRecordRepository
import app.base.AppBaseConfig
import app.ext.unwrapResult

class EndAlarmViewModel : AppBaseConfig() {
    private val repository = AlarmRecordRepository()

    suspend fun endAlarm(alarmId: String): Any? {
        return repository.endAlarm(alarmId).unwrapResult()
    }
}
