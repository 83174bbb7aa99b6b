/*
 * Immutable holder of one form field's identifiers, widget and data types, and nullable visibility
 * and editability flags.
 */
package com.norvivex.slm.bean.lowCode.metadata

data class MetadataGeneralAttribute(
    val id: String?,
    val fieldName: String?,
    val formCode: String?,
    val widgetType: String?,
    val dataType: String?,
    val code: String?,
    val visible: Boolean?,
    val visibleWhenCreate: Boolean?,
    val editable: Boolean?,
)
