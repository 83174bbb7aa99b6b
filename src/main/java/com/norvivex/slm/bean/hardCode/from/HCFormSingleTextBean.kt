/*
 * Single-line text field with an optional hint, text, length bounds and input format.
 */
package com.norvivex.slm.bean.hardCode.from

class HCFormSingleTextBean : BaseFormHardCodeBean() {
    var hint: String? = null

    var text: String? = null

    var maxLength: Int? = null

    var minLength: Int? = null

    var inputFormat: InputFormat? = null

    /**
     * Nested type of its own, though it has the same shape as the ones in the other text field
     * beans.
     */
    data class InputFormat(val type: String?, val regexp: String?, val errorMsg: String?)
}
