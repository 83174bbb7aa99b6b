/*
 * Holds one to-do work item from a workflow and can turn its form widgets into a JSON array. Each
 * widget is re-parsed from its text, then tagged with this item's form id and page code.
 */
package com.norvivex.slm.bean

import com.google.gson.JsonObject
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * 待办事项数据
 */
data class TodoBean (
    val appIcon: String?,
    /**
     * 表单iconColor
     */
    val appIconColor: String?,
    /**
     * 表单ID
     */
    val appId: String?,
    /**
     * 表单code
     */
    val pageCode: String?,
    /**
     * 表单名字
     */
    val appName: String?,
    /**
     * 业务数据id
     */
    val businessId: String?,
    /**
     * 发布时间
     */
    val flowTime: Long?,
    /**
     * 表单内容
     */
    val formContent: LowCodeMetaData.Content?,
    /**
     * 表单code
     */
    val formModelCode: String?,
    /**
     * 表单字段信息
     */
    val formModelFieldInfo: List<JsonObject>?,
    /**
     * 表单名字
     */
    val formModelName: String?,
    /**
     * 子流程按钮名称
     */
    val subProcessButtonName: String?,
    /**
     * 表单参数
     */
    val formParams: Any?,
    /**
     * 超时
     */
    val prepareTimeoutFlag: Boolean?,
    /**
     * 实例Id
     */
    val processInstanceId: String?,
    /**
     * 实例名称
     */
    val processInstanceName: String?,
    /**
     * 实例状态
     */
    val processStatus: Int?,
    /**
     * 工作是否已阅读
     */
    val readedFlag: Boolean?,
    /**
     * 工作提交人id
     */
    val startUserId: String?,
    /**
     * 工作提交人用户名
     */
    val startUserName: String?,
    /**
     * 工作id
     */
    val taskInstanceId: String?,
    /**
     * 工作名称
     */
    val taskInstanceName: String?,
    /**
     * 是否超时
     */
    val timeoutFlag: Boolean?,
    /**
     * 是否加急
     */
    val urgeFlag: Boolean?,
    /**
     * 任务在流程中的类型
     */
    val taskInProcessType: String?,
    ) {

    /**
     * Declared in the class body, not the constructor, so it is left out of the data class's
     * equals, hashCode, toString and copy.
     */
    var metadata: List<BaseLowCodeBean>? = null
    var showMetadata: List<BaseLowCodeBean>? = null

    /**
     * Builds a fresh JSONArray on every call; if formContent or its widgets are null, the result
     * is an empty array.
     */
    fun widgetJSONObjectListOf(): JSONArray {

        val jsonArray = JSONArray()

        formContent?.widgets?.forEach {

            // The widget's toString must yield JSON object text, or the JSONObject constructor
            // throws JSONException.
            val obj = JSONObject(it.toString())

            // With org.json, putting a null value removes the key, so a null appId leaves no
            // "appId" entry.
            obj.put("appId", appId)
            // The "formCode" key is filled from pageCode, not formModelCode.
            obj.put("formCode", pageCode)

            jsonArray.put(obj)

        }

        return jsonArray
    }
}
