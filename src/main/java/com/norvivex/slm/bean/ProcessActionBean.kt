/*
 * Holds one recorded action: who acted, the comment, the time and the action, all nullable.
 */
package com.norvivex.slm.bean

data class ProcessActionBean(
    val user: String?,
    val comment: String?,
    val actionTime: String?,
    val action: String?
)
