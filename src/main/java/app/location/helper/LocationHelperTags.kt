package app.location.helper

/**
 * Supplies "LocationHelper", the simple class name, as the log tag.
 */
object LocationHelperTags {
    val TAG = LocationHelper::class.java.simpleName
}
