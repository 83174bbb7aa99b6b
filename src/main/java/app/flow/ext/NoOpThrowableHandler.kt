/*
 * Throwable callback that ignores its argument and returns Unit.
 */
package app.flow.ext

internal object NoOpThrowableHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
