/*
 * Describes a work order: customer, contact, addresses, distance and model.
 */
package com.norvivex.slm.bean

import java.io.Serializable

/**
 * Serializing needs AddressBean to be Serializable whenever an address is set; status defaults to
 * empty, not null.
 */
class OAWorkOrderBean(
    val code: String? = null,
    val createTime: Long? = null,
    val address: AddressBean? = null,
    val currentAddress: AddressBean? = null,
    val customerName: String? = null,
    val distance: Double? = null,
    val id: String? = null,
    val orderType: String? = null,
    val status: String? = "",
    val contactPhone: String? = null,
    val contact: String? = null,
    val appId: String? = null,
    val modelCode: String? = null,
    val modelName: String? = null

) :Serializable
