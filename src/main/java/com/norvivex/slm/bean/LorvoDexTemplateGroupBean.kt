/*
 * Holds only a nullable title for a template group.
 */
package com.norvivex.slm.bean

data class LorvoDexTemplateGroupBean(
    val title: String?,
)
