/*
 * Application entry with nested permission Models; both types extend BaseSelect.
 */
package com.norvivex.slm.bean

data class LayoutConfigApplicationBean(
    val name: String?,
    val id: String?,
    val code: String?,
    val icon: String?,
    val iconColor: String?,
    val permissionList: List<Model>?,
) : BaseSelect() {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var forms: List<LayoutConfigForm>? = null

    data class Model(
        val appId: String?,
        val code: String?,
        val id: String?,
        val name: String?,
        val icon: String?,
        val iconColor: String?,
    ) : BaseSelect()
}
