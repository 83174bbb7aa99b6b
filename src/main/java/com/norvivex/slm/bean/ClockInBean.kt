/*
 * Mutable holder of clock-in details such as addresses, distance, files and time; every parameter
 * defaults to null, and all are var except type, fixed at construction.
 */
package com.norvivex.slm.bean

class ClockInBean(
    var currentAddress: AddressBean? = null,// 打卡当前地址信息
    var distance: Double? = null,
    var event: String? = null,
    var files: List<FileBean>? = null,
    var remark: String? = null,
    var replaceId: String? = null,
    var scopeType: String? = null,
    var targetAddress: AddressBean? = null,
    var workId: String? = null,
    var clockingInTime: Long? = null,
    var id: String? = null,
    var wordOrderCode: String? = null,
    var customerName: String? = null,
    var origin: String? = null,

    val type: String? = null
)
