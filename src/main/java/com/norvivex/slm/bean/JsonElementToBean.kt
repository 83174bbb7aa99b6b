/*
 * Wraps a single nullable value of any type in a data class.
 */
package com.norvivex.slm.bean

data class JsonElementToBean(
    val value: Any?,
)
