/*
 * Serializable id-and-name pair; both fields are nullable and mutable.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class AreaBean(
    var id : String?,
    var name : String?
) : Serializable
