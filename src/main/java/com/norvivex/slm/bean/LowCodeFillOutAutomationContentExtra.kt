/*
 * Serializable bundle of a function button, form query parameter, data id and shown field names.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class LowCodeFillOutAutomationContentExtra(
    val button: LowCodeFunctionButton?,
    val formQueryParameter: FormQueryParameter?,
    val dataId: String?,
    val showFieldFieldName: List<String>?
) : Serializable
