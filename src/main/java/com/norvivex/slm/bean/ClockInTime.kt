package com.norvivex.slm.bean

import java.io.Serializable

/**
 * A time of day in the attendance rule (the sign-in and sign-out clocks of AttendanceConfig);
 * a missing part counts as 0.
 */
data class ClockInTime(
    val hour: Int = 0,
    val min: Int = 0,
    val second: Int = 0
) : Serializable
