/*
 * Holds a flow entry's status, instance and task ids, raw Gson form data, and a reassignable
 * FormBean.
 */
package com.norvivex.slm.bean

import com.google.gson.JsonObject


data class LowCodeFlowList(
        val processStatus :String?, //流程状态
        val processInstanceId : String?,
        val processTaskId :String?,
        val formData : JsonObject?,
        var list : FormBean?
)
