/*
 * Groups a count, one DAQBean and a DeviceInfoBean list, each nullable and defaulting to null.
 */
package com.norvivex.slm.bean

data class DAQDetailsBean (
    val count: Int ?= null,
    val dataCollectVO: DAQBean ?= null,
    val deviceList: List<DeviceInfoBean> ?= null
)
