/*
 * Describes one template: id, name, recipient settings, service types and nested customized-field
 * content.
 */
package com.norvivex.slm.bean

import com.google.gson.JsonObject
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

data class DailyTemplateBean(
    val id: String?,
    val name: String?,
    val customizedField: Content?,
    val defRecipientList: List<String>?,
    val recipientCustom: Int?,
    val workServiceType: List<String>?
) : BaseSelect() {
    /**
     * widgetList is mutable and null by default, unlike the raw widgets.
     */
    data class Content(
        var  widgetList: List<BaseLowCodeBean>? = null ,
        val widgets: List<JsonObject>? = null,
    )
}
