/*
 * Pairs a check result with device info; plain class, so no generated equals.
 */
package com.norvivex.slm.bean

class DeviceDAQStatusBean(
    val checkResult: String?,
    val deviceBaseInfo: DeviceInfoBean?
) {
}
