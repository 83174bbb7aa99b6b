/*
 * Every property of DAQBean is nullable and defaults to null, so an instance can be built from any
 * subset of fields, and omitted values stay null.
 */
package com.norvivex.slm.bean

import java.io.Serializable

/**
 * Implementing Serializable means every property type must also be serializable; id is the only
 * var, so it can be reassigned after construction while the rest stay fixed.
 */
data class DAQBean (
    val accessType: String ? = null,
    val allowRemoteOp: String ?= null,
    val authExpireTime: Long ?= null,
    val authStatus: String ?= null,
    val createBy: String ?= null,
    val customerId: String ?= null,
    val customerName: List<String> ?= null,
    val deviceCount: Int ?= null,
    val edgeType: String ?= null,
    var id: String ?= null,
    val iotCardNo: String ?= null,
    val iotDeviceId: String ?= null,
    val iotRegisterTime: String ?= null,
    val iotType: String ?= null,
    val mqttClientId: String ?= null,
    val name: String ?= null,
    val oriSecKey: String ? = null,
    val remarks: String ?= null,
    val secKey:String ?= null,
    val serialNumber: String ?= null,
    val snCode: String ?= null,
    val status: String ?= null,
    val tenantId: String ?= null,
    val tenantName: String ?= null,
    val updateBy: String ?= null,
    val updateTime: Long ?= null
):Serializable
