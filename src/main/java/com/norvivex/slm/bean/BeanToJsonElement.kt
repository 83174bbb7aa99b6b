/*
 * Wraps one non-null Gson JsonElement in a data class holding a single value.
 */
package com.norvivex.slm.bean

import com.google.gson.JsonElement

data class BeanToJsonElement(
    val value: JsonElement,
)
