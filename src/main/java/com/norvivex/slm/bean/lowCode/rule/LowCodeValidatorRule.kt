package com.norvivex.slm.bean.lowCode.rule

import com.google.gson.JsonElement
import java.io.Serializable

/**
 *  校验规则
 */
data class LowCodeValidatorRule(
    // 需校验的字段名
    var field: String?,
    // 字段类型
    val type: String?,
    val valueType: String?,
    // 条件参数符 - 与左右值相关联
    val operator: String?,
    // 字段值 - 包括数值、范围等格式
    var value: JsonElement?,
    // 是否为组
    val group : Boolean?,
    // 判定类型 AND / OR
    val condition: String?,
    // 组成员
    val rules: List<LowCodeValidatorRule>?
) : Serializable
