@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import app.lowcode.form.core.FormRenderer
import app.model.enums.DateTimePattern
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.mitara.base.utils.gson.GsonUtil
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import org.json.JSONArray
import org.json.JSONObject

// Gson round trips, list joins and small conversions that list cells, details and caches use.

/** This JSON text as a [clazz] object, or null when the text is null, empty or does not map. */
@JvmName("fromJsonOf")
infix fun <T> String?.fromJson(clazz: Class<T>): T? = fromJson(this, clazz)

/** [json] as a [clazz] object, or null when the text is null, empty or does not map. */
fun <T> fromJson(json: String?, clazz: Class<T>): T? {
    if (json.isNullOrEmpty()) return null
    return try {
        GsonUtil.gson.fromJson(json, clazz)
    } catch (e: Exception) {
        logJsonError(e)
        null
    }
}

/** This JSON text as a [T] (generic arguments kept), or null when it is null, empty or does not map. */
inline fun <reified T> String?.fromJson(): T? {
    if (this.isNullOrEmpty()) return null
    return try {
        GsonUtil.gson.fromJson<T>(this, object : com.google.gson.reflect.TypeToken<T>() {}.type)
    } catch (e: Exception) {
        logJsonError(e)
        null
    }
}

/** [obj] as JSON text (Gson; a null gives "null"). */
fun toJson(obj: Any?): String = GsonUtil.gson.toJson(obj)

@JvmName("toJsonOf")
fun Any?.toJson(): String = toJson(this)

/** The time [this] (milliseconds) in [pattern]; null or 0 gives "" (as formatTime). */
@JvmName("formatDateTimeOf")
fun Long?.formatDateTime(pattern: DateTimePattern = DateTimePattern.YMDHMS): String = formatTime(this, pattern)

/**
 * The texts [selector] gives for the items, joined with [separator]; a null text counts as "", a null
 * or empty list gives "".
 */
fun <T> List<T>?.joinWith(separator: CharSequence, selector: (T) -> Any?): String =
    joinToString(this, separator) { selector(it)?.toString() }

@JvmName("joinWithOf")
fun <T> joinWith(list: List<T>?, separator: CharSequence, selector: (T) -> Any?): String =
    list.joinWith(separator, selector)

/** A new ArrayList holding these items (empty for null). */
fun <T> Collection<T>?.toArrayList(): ArrayList<T> = if (this == null) ArrayList() else ArrayList(this)

@JvmName("toArrayListOf")
fun <T> toArrayList(items: Collection<T>?): ArrayList<T> = items.toArrayList()

/** The entry at [index] as text (numbers and booleans as written), or null when missing or null. */
fun JSONArray?.getStringAt(index: Int): String? = getString(this, index)

/** The value under [key] as text, or null (as [getString]). */
fun JSONObject?.stringOrNull(key: String): String? = getString(this, key)

/** The text of a JSON string value; null for null, JsonNull, numbers, booleans, objects and arrays. */
fun JsonElement?.stringOrNull(): String? =
    (this as? JsonPrimitive)?.takeIf { it.isString }?.asString

/** These fields followed, depth first, by the fields of their grids, groups and tabs (FormRenderer.flattenInto). */
fun List<BaseLowCodeBean>?.toBeanList(): List<BaseLowCodeBean> =
    ArrayList<BaseLowCodeBean>().also { FormRenderer.flattenInto(it, this) }

/** This field and, for a grid, group or tab, the fields in it. */
fun BaseLowCodeBean.toBeanList(): List<BaseLowCodeBean> = listOf(this).toBeanList()

/**
 * The beans of one record: the low-code metadata [rawJsonArray] parsed with the record's data
 * [jsonString] and [id] (LowCodeParser), those of type [T]; empty for a null or empty array.
 */
suspend inline fun <reified T : BaseLowCodeBean> toBeanList(
    rawJsonArray: JSONArray?,
    jsonString: String?,
    id: String?,
): List<T> = parseLowCodeBeans(rawJsonArray, id, jsonString).filterIsInstance<T>()
