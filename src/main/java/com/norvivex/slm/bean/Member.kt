package com.norvivex.slm.bean

import java.io.Serializable

/**
 * isSelected counts in equals and hashCode, so toggling it changes equality.
 */
data class Member(
    val name: String?,
    val avatar: String?,
    val id: String?,
    val status: String?,
    val delFlag: String?,
    var isSelected: Boolean = false,
    /** The member's post, shown where the name is blank. */
    val positionName: String? = null
) : Organization(), Serializable
