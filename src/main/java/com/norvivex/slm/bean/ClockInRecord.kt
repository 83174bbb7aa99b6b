/*
 * Marks whether a day, held as a nullable Long, has a clock-in; isClockIn defaults to false.
 */
package com.norvivex.slm.bean

data class ClockInRecord(
    val day: Long? = null,
    val isClockIn: Boolean = false,
)
