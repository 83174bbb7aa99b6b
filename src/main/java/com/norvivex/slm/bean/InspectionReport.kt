/*
 * Per-device inspection counts with device and customer identity, all fields nullable.
 */
package com.norvivex.slm.bean

data class InspectionReport(
    val customerName: String?,
    val deviceCode: String?,
    val deviceId: String?,
    val deviceName: String?,
    val errorCount: Int?,
    val normalCount: Int?
)
