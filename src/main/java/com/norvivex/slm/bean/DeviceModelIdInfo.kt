/*
 * Serializable immutable device model reference holding nullable code, id and name.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class DeviceModelIdInfo(
    val code: String?,
    val id: String?,
    val name: String?
):Serializable
