@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.vo.HttpResult
import org.json.JSONArray

// Daily-report widgets: a JSONArray of widget definitions parsed into low-code beans, with or
// without the values a saved report holds (parseLowCodeBeans takes the record id and its value
// JSON).

/** The result's data when it succeeded; a failed result throws with its message (extractData). */
fun <T> HttpResult<out T?>.extractResult(): T? = extractData()

/** The list itself, read as an Iterable. */
fun <T> List<T>.asIterable(): Iterable<T> = this

/** The widgets of this array as beans, without values. */
suspend fun JSONArray.submitWidgets(): List<BaseLowCodeBean> = parseLowCodeList(this)

/** The widgets of this array as beans, filled with the values [valueJson] of record [dataId]. */
suspend fun JSONArray.submitWidgetsWithValue(valueJson: String, dataId: String?): List<BaseLowCodeBean> =
    parseLowCodeBeans(this, dataId, valueJson)
