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
     * Passes each field to the EquipmentBean parameter of the same name in snake case; a property added here is
     * not carried over unless it is also listed below.
     */
    fun toEquipmentBean(): EquipmentBean {
        return EquipmentBean(
            id = this.id,
            image_url = this.imageUrl,
            image_file_name = this.imageFileName,
            name = this.name,
            code = this.code,
            sale_status = this.saleStatus,
            warranty_status = this.warrantyStatus,
            device_model_id = this.deviceModelId,
            device_model_name = this.deviceModelName,
            device_model_code = this.deviceModelCode,
            line_id = this.lineId,
            line_name = this.lineName,
            customer_id = this.customerId,
            customer_name = this.customerName
        )
    }
}
