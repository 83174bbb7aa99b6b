/*
 * Holds one form-level entry nested in ApplicationBean.children; only groupId is var, so it alone
 * can be reassigned after construction.
 */
package com.norvivex.slm.bean

data class ApplicationFormBean(
    val appType: Any?,
    val code: String?,
    val icon: String?,
    val iconColor: String?,
    val id: String?,
    val name: String?,
    val pageType: Any?,
    val route: Any?,
    val select: Any?,
    val sort: Int?,
    val type: Int?,

    val appRoute: AppFormRoute?,

    var groupId: String?
)
