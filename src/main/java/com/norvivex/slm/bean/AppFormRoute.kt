/*
 * Wraps one nullable urlScheme string, so callers must handle a null value.
 */
package com.norvivex.slm.bean

data class AppFormRoute(
    val urlScheme:String?
)
