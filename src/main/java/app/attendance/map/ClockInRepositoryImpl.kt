package app.attendance.map

import app.attendance.error.AttendanceRepository

/**
 * Concrete AttendanceRepository that adds no members of its own.
 */
class ClockInRepositoryImpl: AttendanceRepository()
