/*
 * Shared base for detail display items, giving each one key that also serves as its widget id.
 */
package com.norvivex.slm.bean.hardCode.details

import com.mitara.lowcode.bean.LowCodeBean

open class BaseDetailsHardCodeBean : LowCodeBean() {
    var viewId: String = ""

    var title: String? = ""

    var visible: Boolean = true

    override val lowCodeKey: String get() {
        // An empty viewId falls back to title, then to an empty string when title is null.
        return viewId.ifEmpty { title ?: "" }
    }

    override val widgetId: String get() {
        return lowCodeKey
    }
}
