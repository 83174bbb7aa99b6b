/*
 * An empty class whose simple name serves as a log tag.
 */
package app.location.util

class LocationLogTag()
