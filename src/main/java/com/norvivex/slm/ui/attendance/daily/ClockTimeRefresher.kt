/*
 * Runnable that writes the current system time to the fragment's clock view.
 */
package com.norvivex.slm.ui.attendance.daily

class ClockTimeRefresher(private val fragment: AttendanceDailyFragment) : Runnable {
    override fun run() {
        fragment.binding.aciv.setTime(System.currentTimeMillis())
    }
}
