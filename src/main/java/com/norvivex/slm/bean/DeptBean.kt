/*
 * Serializable mutable department record; every field is nullable and defaults to null.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class DeptBean(
    var id: String? = null,
    var leaderId: String? = null,
    var name: String? = null,
    var parentId: String? = null,
):Serializable
