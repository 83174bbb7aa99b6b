package app.common.base.utils.ext.common

import app.ext.toMap

/**
 * This object's fields as request parameters (a JSON round trip, app.ext.toMap); null for null.
 */
fun Any?.toParamMap(): Map<String, Any>? = this?.toMap()
