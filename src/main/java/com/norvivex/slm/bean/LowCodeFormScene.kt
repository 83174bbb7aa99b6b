/*
 * Describes a form scene with its mobile list layout and optional query and search settings; the
 * nested configs also implement Serializable so the whole scene can be Java-serialized.
 */
package com.norvivex.slm.bean

import java.io.Serializable

/**
 * isSceneList defaults to true, and the query and search fields start null.
 */
data class LowCodeFormScene(
    val id: String?,
    val code: String?,
    var name: String?,
    val mobileConfig: MobileConfig?,
    var formQueryParameter: FormQueryParameter? = null,
    var defaultSearchRules: DefaultSearchRules? = null,
    var isSceneList:Boolean = true
) : Serializable {
    data class MobileConfig(
        val titleFieldName: String? , //标题内容的字段名称
        val coverFieldName: String? , //封皮内容的字段名称
        val coverVisible: Boolean?, //是否显示封皮
        val fieldNames: List<String>?, //列表上展示内容以及显示顺序
        val rightUpFieldName: String?, //右上角内容的字段名称
        val rightUpTabVisible: Boolean?, //是否显示右上图标
        val bottomConfig: BottomConfig?
    ):Serializable

    data class BottomConfig(
        val bottomType: List<String>?,
        val fieldNames: List<String>? //展示的字段
    ):Serializable
}
