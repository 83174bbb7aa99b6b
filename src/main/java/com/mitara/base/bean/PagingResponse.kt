/*
 * Wraps a paged result's data in a success or error state with a message. The factories return
 * responses with nullable data and a default message.
 */
package com.mitara.base.bean

import android.util.Log

data class PagingResponse<T>(
    var state: State,
    val data: T,
    var msg: String? = null
) {

    companion object {
        fun <T> success(msg: String? = "请求成功", data: T? = null): PagingResponse<T?> {
            return PagingResponse(
                state = State.SUCCESS,
                data = data,
                msg = msg
            )
        }

        fun <T> error(msg: String? = "请求失败", data: T? = null): PagingResponse<T?> {
            return PagingResponse(
                state = State.ERROR,
                data = data,
                msg = msg
            )
        }

        /**
         * The message is set to the throwable's full stack trace.
         */
        fun <T> error(throwable: Throwable = Throwable("请求异常"), data: T? = null): PagingResponse<T?> {
            return PagingResponse(
                state = State.ERROR,
                data = data,
                msg = Log.getStackTraceString(throwable)
            )
        }
    }

    /**
     * True only for SUCCESS; because state is a var, the result can change after construction.
     */
    val isSuccessful: Boolean
        get() = state == State.SUCCESS

    enum class State {
        SUCCESS,
        ERROR
    }
}
