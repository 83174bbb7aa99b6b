/*
 * Describes a role; every field has a default, so RoleBean() builds a nameless, non-admin role.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class RoleBean(
    val id: String? = null,
    val admin: Boolean = false,
    val name: String? = null,
) : Serializable
