/*
 * Workbench entry for display; red is mutable, so its count can be updated in place.
 */
package com.norvivex.slm.bean

data class WorkbenchWorkItemBean(
    val route: String?,
    val title: String?,
    var red: Int?,
    val icon: Int,
)
