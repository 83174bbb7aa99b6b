package app.attendance.map

import app.attendance.error.ClockInRepository

/**
 * Concrete ClockInRepository that adds no members of its own.
 */
class ClockInRepositoryImpl: ClockInRepository()
