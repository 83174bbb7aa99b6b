/*
 * Bundles a button, form query parameter, process instance id and data id, all nullable, as one
 * Serializable value.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class FlowFormDispatchOperateExtra(
    val button: LowCodeFunctionButton?,
    val formQueryParameter: FormQueryParameter?,
    val processInstanceId: String?,
    val dataId: String?
): Serializable
