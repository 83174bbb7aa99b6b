package app.attendance.clockin

import app.attendance.error.AttendanceRepository

/**
 *日常考勤仓库
 */
class AttendanceDailyRepository : AttendanceRepository()
