/*
 * Serializable holder for a WeChat login response; only loginResult is a var, so it can be
 * replaced after the object is built.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class WeChatLoginInfo(
    var loginResult: LoginResult?,
    val appKey: String?,
    val deviceId: String?,
    val deviceType: String?,
    val lastLoginTime: String?,
    val newCreate: String?,
    val subBindResult: String?,
    val subPlatformName: String?,
    val subUnionId: String?,
    val subUniqueId: String?,
    val tmp: Boolean
) : Serializable
