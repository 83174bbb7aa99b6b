/*
 * Wraps a response code, payload, message and time, and treats only code 0 as success. The
 * companion builds success results with code 0 and error results with code -1 by default.
 */
package com.norvivex.slm.bean.vo

import android.util.Log

data class HttpResult<T> constructor(var code: Int, val data: T?, var msg: String? = null, val time: String? = null) {
    fun isSuccessful() = code == 0

    /** [isSuccessful] for callers that read it as a property. */
    @get:JvmName("isSuccessfulProperty")
    val isSuccessful: Boolean get() = isSuccessful()

    companion object {
        fun <T> error(msg: String = "请求失败", data: T? = null, code: Int = -1): HttpResult<T> {
            return HttpResult(code, data, msg)
        }
        // Uses the throwable's full stack trace text as the message, and falls back to a fresh
        // Throwable when e is null.
        fun <T> error(e: Throwable? = Throwable("请求异常"), data: T? = null, code: Int = -1): HttpResult<T> {
            return HttpResult(code, data, Log.getStackTraceString(e?:Throwable("请求异常")))
        }

        fun <T> success(data: T? = null, msg: String = "请求成功", code: Int = 0): HttpResult<T> {
            return HttpResult(code, data, msg)
        }

    }
}
