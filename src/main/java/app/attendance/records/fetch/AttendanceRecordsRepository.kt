/*
 * Declares the attendance records repository as a plain AttendanceRepository subclass, adding
 * nothing.
 */
package app.attendance.records.fetch

import app.attendance.error.AttendanceRepository

class AttendanceRecordsRepository : AttendanceRepository()
