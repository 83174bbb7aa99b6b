/*
 * Models one record with nullable fields; metadata is a mutable BaseLowCodeBean list that can be
 * set after construction.
 */
package com.norvivex.slm.bean

import com.google.gson.JsonObject
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import java.io.Serializable

data class LorvoDexBean(
    val id: String?,
    val name: String?,
    val createTime: Long?,
    val customizedField: Content?,
    val customizedFieldData: Content?,
    val delete: Boolean?,
    val read: Boolean?,
    val update: Boolean?,

    var metadata: List<BaseLowCodeBean>? = null
) : Serializable {
    /**
     * Pairs raw Gson widget objects with one JSON value object, both null by default.
     */
    data class Content(
        val widgets: List<JsonObject>? = null,
        val value: JsonObject? = null
    )
}
