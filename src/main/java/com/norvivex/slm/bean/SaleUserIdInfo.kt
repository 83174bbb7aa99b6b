/*
 * Serializable id and name pair, both nullable and without defaults.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class SaleUserIdInfo(
        val id: String?,
        val name: String?
) : Serializable
