/*
 * Records an operation with its operator, time, type, content and linked users.
 */
package com.norvivex.slm.bean

/**
 * Only userId is required; operateTime defaults to 0.
 */
class OperateUser(
        val linkUser: List<LinkUser>? = null,
        val operateContent: OperateContent? = null,
        val operateName: String? = null,
        val operateTime: Long = 0,
        val operateType: String? = null,
        val operatorAvatar: String? = null,
        val operatorName: String? = null,
        val userId: String
)
