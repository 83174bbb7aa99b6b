/*
 * Pairs an optional name with an optional button of generic type T.
 */
package com.norvivex.slm.bean

data class LowCodeAutoButton<T>(val name: String?, val button: T?)
