/*
 * Holds low-code form metadata and turns its Gson widget lists into org.json arrays, stamping each
 * entry with appId and formCode. getAllWidgets puts the system-attribute entries before the
 * configured widgets, converting both afresh on each call. appId and formCode are read at
 * conversion time, so set them before reading widgets.
 */
package com.norvivex.slm.bean

import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject

data class LowCodeMetaData(
    val id: String? = null,
    val code: String? = null,
    val tableName: String? = null,
    val content: Content? = null,
    var lastCacheTime: Long = 0L,
    var appId: String? = null,
    var formCode: String? = null
) {

    // System widgets first, then configured widgets
    fun getAllWidgets(): JSONArray {
        val allWidgets = JSONArray()
        val systemWidgets = getSystemWidgets()
        for (index in 0 until systemWidgets.length()) {
            allWidgets.put(systemWidgets.get(index))
        }
        val configWidgets = getConfigWidgets()
        for (index in 0 until configWidgets.length()) {
            allWidgets.put(configWidgets.get(index))
        }
        return allWidgets
    }

    // Each entry is re-parsed as a JSONObject and tagged with appId and formCode
    fun getConfigWidgets(): JSONArray {
        val jsonArray = JSONArray()
        content?.widgets?.forEach {
            // Serializing the Gson object with toString and re-parsing it bridges Gson to org.json
            // and gives each call its own copies.
            val jsonObject = JSONObject(it.toString())
            // If appId or formCode is null, org.json put removes the key instead of storing null.
            jsonObject.put("appId", appId)
            jsonObject.put("formCode", formCode)
            jsonArray.put(jsonObject)
        }
        return jsonArray
    }

    fun getSystemWidgets(): JSONArray {
        val jsonArray = JSONArray()
        // A null content or systemAttributes list yields an empty array.
        content?.systemAttributes?.forEach {
            val jsonObject = JSONObject(it.toString())
            jsonObject.put("appId", appId)
            jsonObject.put("formCode", formCode)
            jsonArray.put(jsonObject)
        }
        return jsonArray
    }

    data class Content(
        val widgets: List<JsonObject>? = null,
        val systemAttributes: List<JsonObject>? = null
    )
}
