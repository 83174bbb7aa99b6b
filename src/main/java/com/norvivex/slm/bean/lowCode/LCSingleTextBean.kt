/*
 * Describes a single-line text input whose text and hint start as empty strings, while the length
 * limits and format rule start as null.
 */
package com.norvivex.slm.bean.lowCode

/**
 * 单行文本
 */
class LCSingleTextBean : BaseLowCodeBean() {
    /**
     * 文本值
     */
    var text: String? = ""

    /**
     * 输入框提示
     */
    var hint: String? = ""

    /**
     * 限制字数 最小值
     */
    var minLength: Int? = null

    /**
     * 限制字数 最大值
     */
    var maxLength: Int? = null

    var inputFormat: InputFormat? = null


    /**
     * Bundles a type, a regular-expression string and an error message, any of which may be null.
     */
    data class InputFormat(
        val type: String?,
        val regexp: String?,
        val errorMsg: String?
    )

}
