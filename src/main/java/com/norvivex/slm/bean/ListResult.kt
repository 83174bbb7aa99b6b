/*
 * Wraps one page of items of type T with its page number, page size, total and more flag; every
 * field may be null.
 */
package com.norvivex.slm.bean

data class ListResult<T>(
    val more: Boolean?,
    val otherResult: Any?,
    val pageNum: Int?,
    val pageSize: Int?,
    val result: List<T>?,
    val total: Int?
)
