package app.common.base.ext.android.util

import app.ext.getString

/**
 * The text of this string resource id, read from the application's resources.
 */
fun Int.resourceString(): String = getString(this)
