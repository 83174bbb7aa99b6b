package com.norvivex.slm.bean

/*** 设备报警记录 */
data class EquipmentAlarmRecord(
    val id: String?,
    val content: String?,
    val customerId: String?,
    val customerName: String?,
    val deviceCode: String?,
    val deviceId: String?,
    val deviceName: String?,
    val warrantyStatus: String?,
    val warrantyStatusName: String?,
    val faultPartId: String?,
    val level: Int?,
    val levelName: String?,
    val occurringTime: Long?,
    val recoveryTime: Long?,
    val typeId: String?,
    val typeName: String?,
    val warningStatus: Int?,
    val warningStatusName: String?
)
