/*
 * Holds one equipment record as an immutable data class: its identity, image, sale, warranty,
 * acceptance and device status values, its dates, and the ids and names of its linked device
 * model, line, customer, sales user and data collection, with every value nullable.
 */
package com.norvivex.slm.bean

/**
 * Every property defaults to null, so a caller can pass any subset by name; the date fields and
 * remark are typed Any? and so accept a value of any type.
 */
data class EquipmentBean(
    val id: String? = null,
    val image_url: String?= null,
    val image_file_name: String?= null,
    val name: String?= null,
    val code: String?= null,
    val sale_status: String?= null,
    val purchase_date: Any?= null,
    val warranty_date: Any?= null,
    val warranty_status: String?= null,
    val acceptance_date: Any?= null,
    val acceptance_status: String?= null,
    val device_status: String?= null,
    val data_collect_conect: String?= null,
    val production_date: Any?= null,
    val standard: String?= null,
    val remark: Any?= null,
    val lease_begin_date: Any?= null,
    val lease_end_date: Any?= null,
    val device_model_id: String?= null,
    val device_model_name: String?= null,
    val device_model_code: String?= null,
    val line_id: String?= null,
    val line_name: String?= null,
    val customer_id: String?= null,
    val customer_name: String?= null,
    val sales_user_id: String?= null,
    val sales_user_name: String?= null,
    val data_collect_id: String?= null,
    val data_collect_edge_type: String?= null,
    val data_collect_status: String?= null,
) : BaseSelect()
