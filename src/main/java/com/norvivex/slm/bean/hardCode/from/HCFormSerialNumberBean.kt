/*
 * Serial number field with the same optional hint, text, length bounds and input format that the
 * text field beans have.
 */
package com.norvivex.slm.bean.hardCode.from

class HCFormSerialNumberBean : BaseFormHardCodeBean() {
    var hint: String? = null

    var text: String? = null

    /**
     * Both length bounds stay null until set.
     */
    var maxLength: Int? = null

    var minLength: Int? = null

    /**输入格式类型regexp-正则。自定义输入格式提示*/
    var inputFormat: InputFormat? = null

    /**
     * Nested type of its own, though it has the same shape as the ones in the text field beans.
     */
    data class InputFormat(val type: String?, val regexp: String?, val errorMsg: String?)
}
