/*
 * Immutable data class of nullable fields; customizedField nests a Content, which holds Gson JSON
 * objects for widgets and a value.
 */
package com.norvivex.slm.bean

import com.google.gson.JsonObject


data class CheckCreateLorvoDex(
    val customizedField: Content?,
    val defRecipientList: List<String>?,
    val firstAdd: Int?,
    val name: String?,
    val recipientCustom: Int?,
    val templateId: String?,
    val workServiceType: Any?
) {
    /**
     * Both fields default to null, so Content() yields an empty instance.
     */
    data class Content(
        val widgets: List<JsonObject>? = null,
        val value: JsonObject? = null
    )
}
