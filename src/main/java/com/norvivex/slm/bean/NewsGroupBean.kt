/*
 * Describes a news group with its icon, content, time and unread count.
 */
package com.norvivex.slm.bean

/**
 * unReadNum is mutable, unlike the other fields.
 */
data class NewsGroupBean(
        val groupCode: String?,
        val groupName: String?,
        val icon: Icon?,
        val content: String?,
        val relatedNum: String?,
        val time: Long?,
        var unReadNum: Int?
) {
    data class Icon(
            val color: String?,
            val icon: String?
    )
}
