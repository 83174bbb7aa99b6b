/*
 * Holds a place's address text, region names and optional coordinates, and turns those coordinates
 * into a Baidu map LatLng.
 */
package com.norvivex.slm.bean

import com.baidu.mapapi.model.LatLng

//地址信息
data class AddressBean(
//    详细地址
    var address: String? = null,
//    地址位置
    var lat: Double? = null,
    var lng: Double? = null,
//    省
    var province: String? = null,
//    市
    var city: String? = null,
//    区
    var district: String? = null,
//    街道名称
    var street: String? = null,
//    描述
    var desc: String? = null
) : BaseSelect() {
    /**
     * Gives null unless both lat and lng are set, so lat 39.9 with lng null yields null.
     */
    fun toLatLng() = if (lat != null && lng != null) LatLng(lat!!, lng!!) else null
}
