package app.base.common.util.ext.core

/** A name as shown: surrounding blanks dropped, nothing for null. */
fun String?.formatName(): String = this?.trim().orEmpty()

/** The path's segments, each through [transform], joined by [separator]; nothing for null. */
fun List<String>?.joinPath(separator: String, transform: (String) -> String): String =
    this?.joinToString(separator) { transform(it) }.orEmpty()
