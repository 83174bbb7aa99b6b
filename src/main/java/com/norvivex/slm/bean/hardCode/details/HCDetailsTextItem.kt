/*
 * One text entry with an optional name and an optional color string that defaults to null.
 */
package com.norvivex.slm.bean.hardCode.details

data class HCDetailsTextItem(val name: String?, val color: String? = null)
