/*
 * Groups per-device InspectionReport entries under one inspection time and statistic id.
 */
package com.norvivex.slm.bean

data class InspectionReportList(
    val inspectionTime: Long?,
    val recordForDevicesList: List<InspectionReport>?,
    val inspectionRecordStatisticId: String?
)
