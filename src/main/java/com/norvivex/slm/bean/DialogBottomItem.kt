/*
 * Typed text-value option extending BaseSelect, with color resource ids defaulting to 0.
 */
package com.norvivex.slm.bean

import androidx.annotation.ColorRes

data class DialogBottomItem<T>(
    var text: String? = null,
    var value: T? = null,
    @ColorRes
    val textColor: Int = 0,
    @ColorRes
    val bgColor: Int = 0
) : BaseSelect()
