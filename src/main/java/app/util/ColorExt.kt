package app.util

/** The colour as "#AARRGGBB" text. */
fun Int.colorToHex(): String = String.format("#%08X", this)
