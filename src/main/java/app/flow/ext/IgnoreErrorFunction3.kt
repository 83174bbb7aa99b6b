/*
 * Public singleton, unlike its internal twins, that ignores any Throwable.
 */
package app.flow.ext

object IgnoreErrorFunction3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
