/*
 * Carries a WeChat binding result: the success flag, error message, name and unique id.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class BindWeChat(

    val errorMsg: String?,
    val name: String?,
    val success: Boolean,
    val uniqueId: String?,

) : Serializable
