/*
 * Holds one task node's ids, name and buttons, all optional.
 */
package com.norvivex.slm.bean

data class TaskNodeInfoVOList(
    val button: List<ButtonInfo>? = null,
    val nodeId: String? = null,
    val nodeName: String? = null,
    val procInstId: String? = null,
    val taskId: String? = null
)
