/*
 * Groups scenes under a group code and name.
 */
package com.norvivex.slm.bean

data class EvviDexGroupBean(
        val groupCode: String?,
        val groupName: String?,
        val scenesList: List<Scenes>?
) : BaseSelect() {

    /**
     * Only enable is mutable; the other fields are fixed.
     */
    data class Scenes(
            var enable: Boolean?,
            val scenesCode: String?,
            val scenesName: String?
    )
}
