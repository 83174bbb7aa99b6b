@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

// The text a list cell or detail shows for a value: the value itself, or "-" (dashIfEmpty) when it is
// null or empty.

fun String?.toDisplayText(): String = dashIfEmpty(this)

/** The text of this string id (`tab.tabName.toDisplayText()`), or "-" when it is empty. */
@JvmName("toDisplayTextRes")
fun Int.toDisplayText(): String = dashIfEmpty(getString(this))

@JvmName("toDisplayTextOf")
fun toDisplayText(text: String?): String = dashIfEmpty(text)

@JvmName("displayTextOf")
fun String?.displayText(): String = dashIfEmpty(this)

val String?.displayText: String
    @JvmName("displayTextValue") get() = dashIfEmpty(this)

fun displayText(text: String?): String = dashIfEmpty(text)
