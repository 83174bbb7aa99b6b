/*
 * Carries one news entry's identifiers, routing fields, text and creation time; only status is
 * mutable.
 */
package com.norvivex.slm.bean

data class NewsBean(
    val groupCode: String?,
    val id: String?,
    val bizCode: String?,
    val scenesCode: String?,
    val urlScheme: String?,
    val appDetailRoute: String?,
    val title: String?,
    val content: String?,
    val createTime: Long?,
    var status: Int?
)
