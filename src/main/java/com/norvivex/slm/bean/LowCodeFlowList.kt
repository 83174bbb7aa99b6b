package com.norvivex.slm.bean

import app.form.template.DailyTemplateItem

/**
 * Only list can be reassigned after construction; every field may be null.
 */
data class LowCodeFlowList(
        val processStatus :String?, //流程状态
        val processInstanceId : String?,
        val processTaskId :String?,
        val formData : DailyTemplateItem?,
        var list : FormBean?
)
