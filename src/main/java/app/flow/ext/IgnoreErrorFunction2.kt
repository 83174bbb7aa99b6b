/*
 * Internal singleton that receives a Throwable and discards it silently.
 */
package app.flow.ext

internal object IgnoreErrorFunction2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
