/*
 * Immutable record of one daily clock-in; not Serializable, unlike AttendanceConfig.
 */
package com.norvivex.slm.bean

class AttendanceDailyClockInBean(
    val title: String,
    val time: Long,
    val photoUrl: String,
    val isScopeIn: Boolean
)
