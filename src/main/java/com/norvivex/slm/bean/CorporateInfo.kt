/*
 * Nullable company, square logo and tenant id; extends BaseSelect and is Serializable.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class CorporateInfo(
    val company: String?,
    val systemSquareLogo: String?,
    val tenantId: String?
) : BaseSelect(), Serializable
