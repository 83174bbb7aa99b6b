/*
 * Declares DefaultContextClickAction as a subclass of AlarmRecordRepository that adds no members.
 */
package app.ui.application.alarm.details

import app.alarm.repository.AlarmRecordRepository

class DefaultContextClickAction : AlarmRecordRepository()
