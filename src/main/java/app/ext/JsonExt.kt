@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import org.json.JSONArray
import org.json.JSONObject

// Tolerant getters for the low-code metadata JSON (org.json): a missing key, a null value or a value of
// another type gives null, or an empty object or array where callers go on reading from the result.

private fun JSONObject?.valueOf(key: String): Any? =
    this?.opt(key)?.takeUnless { it == JSONObject.NULL }

private fun JSONArray?.valueAt(index: Int): Any? =
    this?.opt(index)?.takeUnless { it == JSONObject.NULL }

@JvmName("getJsonObjectOf")
fun JSONObject?.getJsonObject(key: String): JSONObject = valueOf(key) as? JSONObject ?: JSONObject()

fun getJsonObject(json: JSONObject?, key: String): JSONObject = json.getJsonObject(key)

fun getJsonObject(array: JSONArray?, index: Int): JSONObject = array.getJsonObjectAt(index)

@JvmName("getJsonArrayOf")
fun JSONObject?.getJsonArray(key: String): JSONArray = valueOf(key) as? JSONArray ?: JSONArray()

fun getJsonArray(json: JSONObject?, key: String): JSONArray = json.getJsonArray(key)

@JvmName("getJsonObjectAtOf")
fun JSONArray?.getJsonObjectAt(index: Int): JSONObject = valueAt(index) as? JSONObject ?: JSONObject()

fun getJsonObjectAt(array: JSONArray?, index: Int): JSONObject = array.getJsonObjectAt(index)

/** The value as text (numbers and booleans as written), or null. */
@JvmName("getStringOf")
fun JSONObject?.getString(key: String): String? = valueOf(key)?.toString()

fun getString(json: JSONObject?, key: String): String? = json.getString(key)

/** The entry at [index] as text, or null. */
fun getString(array: JSONArray?, index: Int): String? = array.valueAt(index)?.toString()

/** A boolean, or the text "true"/"false"; else null. */
@JvmName("getBooleanOf")
fun JSONObject?.getBoolean(key: String): Boolean? = when (val value = valueOf(key)) {
    is Boolean -> value
    is String -> value.toBooleanStrictOrNull()
    else -> null
}

fun getBoolean(json: JSONObject?, key: String): Boolean? = json.getBoolean(key)

/** A number (or numeric text) as Int, else null. */
@JvmName("getIntegerOf")
fun JSONObject?.getInteger(key: String): Int? = when (val value = valueOf(key)) {
    is Number -> value.toInt()
    is String -> value.toIntOrNull()
    else -> null
}

fun getInteger(json: JSONObject?, key: String): Int? = json.getInteger(key)

@JvmName("getAnyOf")
fun JSONObject?.getAny(key: String): Any? = valueOf(key)

fun getAny(json: JSONObject?, key: String): Any? = json.valueOf(key)
