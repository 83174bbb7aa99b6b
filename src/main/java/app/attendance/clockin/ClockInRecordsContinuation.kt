package app.attendance.clockin

/**
 *按 "day" 类型获取打卡记录
 *
 * @property repository
 */
class ClockInRecordsContinuation(private val repository: AttendanceDailyRepository) {

    /**
     * Asks the repository for records of type "day" only.
     */
    suspend operator fun invoke() = repository.getAttendanceDetails(type = "day")
}
