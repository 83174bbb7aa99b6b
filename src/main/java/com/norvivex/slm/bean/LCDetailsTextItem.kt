/*
 * Pairs a nullable display name with a color that defaults to null.
 */
package com.norvivex.slm.bean

data class LCDetailsTextItem(
    val name: String?,
    val color: String? = null,
)
