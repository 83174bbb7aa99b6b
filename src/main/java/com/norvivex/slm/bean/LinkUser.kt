/*
 * Carries a linked user's ID, name, avatar and read flag; no field may be null.
 */
package com.norvivex.slm.bean

data class LinkUser(
    val readFlag: Boolean,
    val userAvatar: String,
    val userId: String,
    val userName: String
)
