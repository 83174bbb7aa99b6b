/*
 * Login response: status code, access token, optional message, user info.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class LoginResult(
    val code: Int,
    val access_token: String,
    val msg: String?,
    val user_info: UserInfo?
) : Serializable
