/*
 * Describes one process node and ties it to the app, model and process instance it belongs to.
 */
package com.norvivex.slm.bean

class ProcessNodeBean(
    val procNodeId: String,
    val procNodeName: String,
    val procNodeRule: String?,
    val procNodeCode: String,
    val procNodeStatus: String,
    val procFlowTime: Long,
    val appId: String,
    val modelCode: String,
    val procInstId: String,
    val operateUser: List<OperateUser>?
)
