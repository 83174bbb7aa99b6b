/*
 * Base for hard-coded form fields, where fieldName is both the key and the widget id, so it
 * identifies the field.
 */
package com.norvivex.slm.bean.hardCode.from

import com.mitara.lowcode.bean.LowCodeBean

open class BaseFormHardCodeBean : LowCodeBean() {
    var fieldName: String = ""

    var widgetType: String = ""

    var title: String = ""

    var visible: Boolean = true

    var editable: Boolean = true

    var required: Boolean = false

    /**固定提交表单参数*/
    var submitParams: HashMap<String, Any?>? = null

    /**
     * fieldName defaults to an empty string, so an unset field yields an empty key and widget id.
     */
    override val lowCodeKey: String get() {
        return fieldName
    }

    override val widgetId: String get() {
        return fieldName
    }
}
