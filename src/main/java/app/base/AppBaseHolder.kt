/*
 * Declares an open class with no members, available for subclassing.
 */
package app.base

open class AppBaseHolder
