/*
 * Multi-line text field with an optional hint, initial text, length bounds and an input format
 * rule.
 */
package com.norvivex.slm.bean.hardCode.from

class HCFormMultipleTextBean : BaseFormHardCodeBean() {
    var hint: String? = null

    var text: String? = null

    var maxLength: Int? = null

    var minLength: Int? = null

    var inputFormat: InputFormat? = null

    /**
     * Holds a format type, a regex and an error message, all nullable.
     */
    data class InputFormat(val type: String?, val regexp: String?, val errorMsg: String?)
}
