package com.norvivex.slm.bean

import com.google.gson.JsonElement

/**
 * 批量计算字段接口返回实体类
 *
 * @property success 是否成功
 * @property code 响应码
 * @property message 响应消息
 * @property payload 负载数据
 */
data class BatchCalculatedValueResult(
    val success: Boolean,
    val code: Int?,
    val message: String?,
    val payload: Payload?
) {

    /**
     * 负载数据
     * @property result 结果列表，可能为空
     */
    data class Payload(
        val result: List<Result>?
    )

    /**
     * 结果项
     * @property fieldName 字段名
     * @property expression 计算表达式
     * @property result 计算结果
     */
    data class Result(
        val fieldName: String?,
        val expression: String?,
        val result: JsonElement?
    )
}
