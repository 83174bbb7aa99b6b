/*
 * Base for a hard-coded search condition, holding field key, title, visibility, editability,
 * required flags and submitted parameters.
 */
package com.norvivex.slm.bean.hardCode.search

import com.mitara.lowcode.bean.LowCodeBean

open class BaseSearchHardCodeBean : LowCodeBean() {

    /**
     * 提交的参数
     */
    var submitParams: Map<String, Any?>? = null

    /**
     * 字段Key
     */
    var fieldName: String = ""

    /**
     * 可编辑
     */
    var editable: Boolean = true

    /**
     * 是否显示
     */
    open var visible: Boolean = true

    /**
     * 是否必填
     */
    var required: Boolean = false

    /**
     * 标题
     */
    var title: String = ""

    /**
     * lowCodeKey and widgetId both return fieldName, so an empty fieldName leaves both keys empty.
     */
    override val lowCodeKey: String get() {
        return fieldName
    }

    override val widgetId: String get() {
        return fieldName
    }

}
