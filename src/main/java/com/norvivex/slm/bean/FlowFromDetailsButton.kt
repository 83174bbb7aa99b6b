/*
 * Details button with name, code, action and an optional content config defaulting to null.
 */
package com.norvivex.slm.bean

data class FlowFromDetailsButton(val name: String?, val code: String?, val action: String?, val flowFormContentConfig: String? = null)
