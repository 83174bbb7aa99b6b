/*
 * Extends BaseLowCodeBean with text, a hint, length bounds and an optional input format, and every
 * property starts null.
 */
package com.norvivex.slm.bean.lowCode

class LCMultipleTextBean: BaseLowCodeBean() {

    var text: String? = null

    var hint: String? = null

    var maxLength: Int? = null

    var minLength: Int? = null

    var inputFormat: InputFormat? = null

    data class InputFormat(val type : String?, val regexp: String?, val errorMsg: String?)
}
