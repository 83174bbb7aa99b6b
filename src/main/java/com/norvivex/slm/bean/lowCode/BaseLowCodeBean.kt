/*
 * Base for low-code form fields: it carries identity (id, fieldName, code), display flags, tips,
 * dynamic defaults and app, data and form ids. It also derives the keys used by the low-code layer
 * and the view-build engine. lowCodeKey prefers id, widgetId prefers fieldName, engineViewId
 * reuses lowCodeKey, and the engine view type is code.
 */
package com.norvivex.slm.bean.lowCode

import viewbuild.engine.ViewBuildEngine
import com.norvivex.slm.bean.DynamicDefaultValue
import com.mitara.lowcode.bean.LowCodeBean

open class BaseLowCodeBean : LowCodeBean(), ViewBuildEngine.EngineItem {

    /**
     * 字段id
     */
    var id: String = ""

    /**
     * 字段key
     */
    var fieldName: String = ""

    /**
     * 字段类型
     */
    var code: String = ""

    /**
     * 组件类型
     */
    var widgetType: String = ""

    /**
     * 数据类型
     */
    var dataType: String = ""

    /**
     * 提交的参数
     */
    var submitParams: Map<String, Any?>? = null

    /**
     * 可编辑
     */
    var editable: Boolean = true

    /**
     * 是否显示
     */
    open var visible: Boolean = true

    /**
     * 是否在新建的时候显示
     */
    open var visibleWhenCreate: Boolean = true

    var required: Boolean = false

    /**
     * 说明
     */
    var tipsContent: String? = null

    /**
     * 标题
     */
    var title: String? = ""

    var dataJson: String? = null

    /**
     * 动态默认值
     */
    var dynamicDefaultValue: DynamicDefaultValue? = null

    /**
     * 应用Id
     */
    var appId: String? = null

    /**
     * 数据Id
     */
    var dataId: String? = null

    /**
     * 表单编码
     */
    var formCode: String? = null
    var actionTips: Boolean = false

    override val lowCodeKey: String get() {
        // If id is "" and fieldName is "name", the result is "name". If id is "f1", the result is
        // "f1" whatever fieldName holds.
        return if (id.isEmpty()) fieldName else id
    }

    override val widgetId: String get() {
        // This is the reverse order from lowCodeKey, so the two keys differ whenever id and
        // fieldName are both set and unequal.
        return if (fieldName.isEmpty()) id else fieldName
    }

    open fun getEngineViewType(): String {
        return code
    }

    override val engineViewId: String get() {
        return lowCodeKey
    }

}
