package com.norvivex.slm.bean

/**
 * deviceModelCode is the only non-nullable property, so an instance can never hold null for it.
 */
data class DeviceInfoBean(
    val code: String?,
    val customerId: String?,
    val customerName: String?,
    val deviceModelCode: String,
    val deviceModelId: String?,
    val deviceModelName: String?,
    val id: String?,
    val imageFileName: String?,
    val imageUrl: String?,
    val lineId: String?,
    val lineName: String?,
    val name: String?,
    val saleStatus: String?,
    val warrantyStatus: String?
) {
    /**
     * Passes each field to the EquipmentBean parameter of the same name; a property added here is
     * not carried over unless it is also listed below.
     */
    fun toEquipmentBean(): EquipmentBean {
        return EquipmentBean(
            id = this.id,
            imageUrl = this.imageUrl,
            imageFileName = this.imageFileName,
            name = this.name,
            code = this.code,
            saleStatus = this.saleStatus,
            warrantyStatus = this.warrantyStatus,
            deviceModelId = this.deviceModelId,
            deviceModelName = this.deviceModelName,
            deviceModelCode = this.deviceModelCode,
            lineId = this.lineId,
            lineName = this.lineName,
            customerId = this.customerId,
            customerName = this.customerName
        )
    }
}
