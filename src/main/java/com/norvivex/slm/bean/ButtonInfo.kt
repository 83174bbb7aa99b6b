package com.norvivex.slm.bean

/**
 * 任务按钮信息
 *
 * @property action 操作类型
 * @property code 按钮编码
 * @property icon 按钮图标
 * @property name 按钮名称
 */
data class ButtonInfo(
    val action: String? = null,
    val code: String? = null,
    val icon: String? = null,
    val name: String? = null
)
