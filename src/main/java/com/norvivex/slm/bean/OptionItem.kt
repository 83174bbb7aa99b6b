/*
 * Mutable option holding a name, color, untyped value and a selected flag.
 */
package com.norvivex.slm.bean

data class OptionItem(var color: String? = "",
                      var name: String? = "",
                      var value: Any? = null,
                      var selected : Boolean = false)
