/*
 * Wraps a non-null list of LowCodeFormRule entries in one object.
 */
package com.norvivex.slm.bean

data class LowCodeRuleList(
    val list: List<LowCodeFormRule>
)
