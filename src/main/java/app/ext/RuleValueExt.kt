package app.ext

import com.google.gson.JsonElement

/** A rule value as text: the string of a JSON primitive (a field key, a number as written); null otherwise. */
fun JsonElement?.asStringValue(): String? = (this as? com.google.gson.JsonPrimitive)?.asString
