/*
 * Pairs an integer code with an optional payload, which is null by default.
 */
package com.mitara.base.bean

data class EventData(val code: Int, val data: Any? = null)
