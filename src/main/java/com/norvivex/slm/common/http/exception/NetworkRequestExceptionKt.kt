/*
 * Throws NetworkRequestException with the message's string form, and a null message stays null.
 */
@file:JvmName("NetworkRequestExceptionKt")

package com.norvivex.slm.common.http.exception

fun errorRequest(message: Any? = "请求异常"): Nothing {
    throw NetworkRequestException(message = message?.toString())
}
