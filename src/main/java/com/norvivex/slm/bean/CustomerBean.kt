/*
 * Holds nullable name, id and avatar strings, and unlike the other beans here it is not
 * Serializable.
 */
package com.norvivex.slm.bean

data class CustomerBean(
    val name: String?,
    val id: String?,
    val avatar: String?
)
