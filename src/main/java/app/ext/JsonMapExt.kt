@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import com.mitara.base.utils.gson.GsonUtil

/**
 * The map of a JSON object text (`details.toJsonString().toMap()`): the text is parsed, not written
 * out again as a JSON string.
 */
fun String.toMap(): HashMap<String, Any> = GsonUtil.toMaps(this)
