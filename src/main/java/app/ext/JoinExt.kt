@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

/**
 * The [selector] texts of the items joined with [separator]; a null text counts as empty.
 */
fun <T> List<T>.joinToStringBy(separator: CharSequence, selector: (T) -> String?): String =
    joinToString(separator) { selector(it).orEmpty() }
