package com.norvivex.slm.bean

import app.form.model.DailyTemplateItem
import app.form.model.RuleValue

/**
 * Every field may be null, so readers must handle each missing value.
 */
data class ChildFlowFormDetail(
    val code: String?,
    val name: String?,
    val processStatus: Int?,
    val createBy: String?,
    val createTime: Long?,
    val content: DailyTemplateItem?, //表单内容数据
    val contentConfig: RuleValue? // 表单配置
)
