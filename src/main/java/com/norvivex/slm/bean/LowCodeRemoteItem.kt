/*
 * Pairs a nullable label with a value of any type.
 */
package com.norvivex.slm.bean

data class LowCodeRemoteItem(
    val label: String?,
    val value: Any?
)
