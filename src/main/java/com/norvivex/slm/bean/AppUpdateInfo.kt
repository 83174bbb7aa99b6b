package com.norvivex.slm.bean

import java.io.Serializable

/**
 * App升级信息
 */
data class AppUpdateInfo(
    val statement: String?,
    val releaseTime: Long,
    val version: String?,
    val fileSize: Long,
    val fileUrl: String?,
    val last: Boolean,
    var necessary: Boolean
) : Serializable
