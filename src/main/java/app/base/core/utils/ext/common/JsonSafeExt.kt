package app.base.core.utils.ext.common

import app.ext.getAny
import app.ext.getJsonObjectAt
import org.json.JSONArray
import org.json.JSONObject

// Readers that never throw: a missing key, JSON null or a value of another type reads as null
// (an empty object for getJsonObjectSafely).

/** The object at [index], or an empty object. */
fun JSONArray?.getJsonObjectSafely(index: Int): JSONObject = getJsonObjectAt(index)

/** The value under [key] as text, or null. */
fun JSONObject?.getStringSafely(key: String): String? = getAny(key)?.toString()

/** The value under [key], or null. */
fun JSONObject?.getValueSafely(key: String): Any? = getAny(key)

/** The boolean under [key] (also the text "true"/"false"), or null. */
fun JSONObject?.getBooleanSafely(key: String): Boolean? = when (val value = getAny(key)) {
    is Boolean -> value
    is String -> value.toBooleanStrictOrNull()
    else -> null
}
