/*
 * Exposes the simple class name of LocationLogTag as a tag string.
 */
package app.location.util

object ViewTags {
    val TAG = LocationLogTag::class.java.simpleName
}
