/*
 * Accepts any Throwable and discards it, doing nothing.
 */
package app.loading.dialog

object ErrorSink : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
    }
}
