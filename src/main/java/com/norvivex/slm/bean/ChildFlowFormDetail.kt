/*
 * Immutable data class of nullable child-form fields; contentConfig is a JsonElement, so it may be
 * an array or primitive, while content must be a JSON object.
 */
package com.norvivex.slm.bean

import com.google.gson.JsonElement
import com.google.gson.JsonObject


data class ChildFlowFormDetail(
    val code: String?,
    val name: String?,
    val processStatus: Int?,
    val createBy: String?,
    val createTime: Long?,
    val content: JsonObject?, //表单内容数据
    val contentConfig: JsonElement? // 表单配置
)
