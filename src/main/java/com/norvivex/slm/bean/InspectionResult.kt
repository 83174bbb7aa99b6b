/*
 * Inspection outcome counts, time and nested item data, all of which may be null.
 */
package com.norvivex.slm.bean

data class InspectionResult(
    val id: String?,
    val errorCount: Int?,
    val normalCount: Int?,
    val nonCount: Int?,
    val configErrorCount: Int?,
    val inspectionTime: Long?,
    val inspectionData: InspectionResultData?
)
