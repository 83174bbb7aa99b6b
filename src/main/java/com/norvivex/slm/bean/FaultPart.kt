/*
 * Holds a fault part's id, name, sortNo and device model id, all nullable.
 */
package com.norvivex.slm.bean

data class FaultPart(
    val deviceModelId: String?,
    val id: String?,
    val name: String?,
    val sortNo: String?
)
