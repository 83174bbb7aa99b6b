/*
 * Immutable record pairing one inspection field's value and result with nullable reference
 * criteria.
 */
package com.norvivex.slm.bean

data class InspectionResultItemBean(
    val fieldDesc: String?,
    val fieldName: String?,
    val fieldUnit: String?,
    val referenceCondition: String?,
    val referenceValue: String?,
    val result: String?,
    val value: String?,
)
