/*
 * Summary of one inspection run: rule, time and counts, every field nullable.
 */
package com.norvivex.slm.bean

data class InspectionRecord(
    val id: String?,
    val inspectionRuleName: String?,
    val deviceCount: Int?,
    val errorCount: Int?,
    val inspectionRuleId: String?,
    val inspectionTime: Long?,
    val normalCount: Int?
)
