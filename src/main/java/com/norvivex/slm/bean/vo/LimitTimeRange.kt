/*
 * Optional start and end bounds, both null when unset.
 */
package com.norvivex.slm.bean.vo

data class LimitTimeRange(
    val start: Long? = null,
    val end: Long? = null,
)
