package com.norvivex.slm.bean

/**
 * 工单工序检查的返回实体类
 *
 * @property popStatus pop状态
 * @property taskNodeInfoVOList 任务节点信息列表
 */
data class WorkOrderProcessCheckBean(
    val popStatus: String = "0",
    val taskNodeInfoVOList: List<TaskNodeInfoVOList>? = null
)
