/*
 * Immutable holder of default-value settings; value, condition and fieldNameMap are untyped Any.
 */
package com.norvivex.slm.bean

data class DynamicDefaultValue(
    val value: Any?,
    val type: String?,
    val expression: String?,
    val appId: String?,
    val formId: String?,
    val condition: Any?,
    val fieldName: String?,
    val fieldNameMap: Any?
)
