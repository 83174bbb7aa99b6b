/*
 * Read-only, Serializable attendance settings; serializing it also requires its ClockInTime and
 * AddressBean values to be Serializable.
 */
package com.norvivex.slm.bean

import java.io.Serializable

class AttendanceConfig(
    val id: String,
    val newClock: ClockInTime,
    val scope: Double,
    val signInHint: Int,
    val everydayHint: Int,
    // 设置默认值
    val everydaySignInClock: ClockInTime? = null,
    val everydaySignOutClock: ClockInTime? = null,
    val everydayStatutory: Int,
    val everydayDay: Int,
    val everydayAddressList: List<AddressBean>?
) : Serializable
