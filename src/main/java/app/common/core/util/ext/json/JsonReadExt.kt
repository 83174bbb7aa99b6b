package app.common.core.util.ext.json

import app.ext.getAny
import app.ext.getJsonObjectAt
import app.ext.unwrapData
import app.lowcode.form.core.FormRenderer
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.vo.HttpResult
import org.json.JSONArray
import org.json.JSONObject

// Readers of the flow operate config (inputConfig, shortcutConfig, formConfig): a missing key or
// a value of another type reads as null, nothing throws.

/** The boolean under [key]: true/false, or the text "true"/"false"; null otherwise. */
fun JSONObject?.readBoolean(key: String): Boolean? = when (val value = getAny(key)) {
    is Boolean -> value
    is String -> value.toBooleanStrictOrNull()
    else -> null
}

/** The object under [key], or null. */
fun JSONObject?.readObject(key: String): JSONObject? = getAny(key) as? JSONObject

/** The value under [key] (JSONObject.NULL reads as null). */
fun JSONObject?.readValue(key: String): Any? = getAny(key)

/** The object at [index] of this array (an empty object when it is missing). */
fun JSONArray?.objectAt(index: Int): JSONObject = getJsonObjectAt(index)

/** The data of a successful result; a failed result throws with the server's message (unwrapData). */
fun <T> HttpResult<out T?>.getData(): T? = unwrapData()

/** These widgets and, depth first, every widget inside their grids, groups and tabs. */
fun List<BaseLowCodeBean>?.allWidgets(): List<BaseLowCodeBean> =
    ArrayList<BaseLowCodeBean>().also { FormRenderer.flattenInto(it, this) }
