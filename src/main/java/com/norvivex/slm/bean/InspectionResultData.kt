/*
 * Wraps the item list of an InspectionResult; the list may be null.
 */
package com.norvivex.slm.bean

data class InspectionResultData(
    val items: List<InspectionResultItemBean>?
)
