/*
 * Button permission entry with nullable code, icon, id and name.
 */
package com.norvivex.slm.bean

data class FunctionButtonPermission(
    val code: String?,
    val icon: String?,
    val id: String?,
    val name: String?
)
