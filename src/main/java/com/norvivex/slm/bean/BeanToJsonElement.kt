package com.norvivex.slm.bean

import OooO.OooOO0o.OooO0Oo.o0OoOo0

/**
 * Unlike the other beans, value is non-null.
 */
data class BeanToJsonElement(
    val value: o0OoOo0,
)
