/*
 * Singleton error handler that accepts a Throwable and discards it.
 */
package app.flow.ext

internal object IgnoreErrorFunction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
