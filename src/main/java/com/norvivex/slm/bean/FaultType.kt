/*
 * Holds one fault type record as nullable strings, including its sort number and update details.
 */
package com.norvivex.slm.bean

data class FaultType(
    val id: String?,
    val businessCode: String?,
    val name: String?,
    val code: String?,
    val open: String?,
    val sortNo: String?,
    val updateBy: String?,
    val updateTime: String?
)
