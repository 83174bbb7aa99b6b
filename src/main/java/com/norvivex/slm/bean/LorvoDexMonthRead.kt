/*
 * Per-day read flag; both day and read may be null.
 */
package com.norvivex.slm.bean

data class LorvoDexMonthRead(
    val day: Long?,
    val read: Boolean?
)
