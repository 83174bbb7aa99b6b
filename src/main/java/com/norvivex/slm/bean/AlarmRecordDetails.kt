/*
 * Carries one alarm record's details, with a nested holder for the affected device; every field
 * except warningStatus may be null, so readers must handle absent values.
 */
package com.norvivex.slm.bean

data class AlarmRecordDetails(
    val id:String?,
    val content : String?,
    val deviceInfo: DeviceInfo?,
    val faultPartId:String?,
    val faultPartName:String?,
    val level:String?,
    val levelName:String?,
    val occurringTime:Long?,
    val recoveryTime:Long?,
    val typeId:String?,
    val typeName:String?,
    val warningStatus:Int,
    val  warningStatusName:String?
){
    /**
     * Its properties are var, unlike the outer record's, so they can be reassigned after
     * construction.
     */
    data class DeviceInfo(
        var  customerId:String?,
        var customerName:String?,
        var  deviceCode:String?,
        var  deviceId:String?,
        var deviceName:String?,
        var  modelCode:String?,
        var modelName:String?,
        var saleStatus:String?,
        var saleStatusName:String?,
        var warrantyStatus:String?,
        var  warrantyStatusName:String?
    )
}
