/*
 * Groups the low-code buttons for three placements: top, action and detail; any list may be null.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class SceneButtonConfig(
    val topButton: List<LowCodeFunctionButton>?,
    val actionButton: List<LowCodeFunctionButton>?,
    val detailButton: List<LowCodeFunctionButton>?,
) : Serializable
