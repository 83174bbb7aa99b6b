/*
 * Immutable application entry whose children nest ApplicationFormBean items; every field is
 * nullable, so callers must handle absent values.
 */
package com.norvivex.slm.bean

data class ApplicationBean(
    val appType: String?,
    val children: List<ApplicationFormBean>?,
    val code: String?,
    val icon: String?,
    val iconColor: String?,
    val id: String?,
    val name: String?,
    val pageType: Any?,
    val route: Any?,
    val select: Any?,
    val sort: Int?,
    val type: Any?
)
