package com.norvivex.slm.bean

//报警记录
data class AlarmRecord(
    val id: String?,
    val content: String?,
    val customerId: String?,
    val customerName: String?,
    val deviceCode: String?,
    val deviceId: String?,
    val deviceName: String?,
    val deviceWarrantyStatus: String?,
    val deviceWarrantyStatusName: String?,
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
