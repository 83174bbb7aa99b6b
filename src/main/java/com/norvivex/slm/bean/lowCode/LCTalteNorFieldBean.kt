/*
 * Holds an input hint plus the app id, form code and field names that identify a field on a
 * foreign form.
 */
package com.norvivex.slm.bean.lowCode

class LCTalteNorFieldBean : BaseLowCodeBean() {
    /**
     * 输入框提示
     */
    var hint: String? = null
    var foreignFormAppId: String? = null
    var foreignFormCode: String? = null
    var foreignFormFieldName: String? = null
    var foreignFieldName: String? = null
}
