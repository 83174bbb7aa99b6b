/*
 * Basic form descriptor; all seven properties are nullable strings.
 */
package com.norvivex.slm.bean

data class LowCodeBasicFormInfo(
    val id: String?,
    val code: String?,
    val name: String?,
    val icon: String?,
    val status: String?,
    val formCode: String?,
    val type: String?,
)
