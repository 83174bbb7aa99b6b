package app.util.core.ext.common.functions

/**
 * Scanned QR text as the app reads it: the blanks and line breaks a scanner leaves around the
 * content are dropped, so the text parses as one URI.
 */
fun String.normalizeQrContent(): String = trim()
