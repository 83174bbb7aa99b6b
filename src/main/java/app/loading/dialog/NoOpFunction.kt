/*
 * Accepts any value, including null, and ignores it, returning Unit.
 */
package app.loading.dialog

object NoOpFunction : Function1<Any?, Unit> {
    override fun invoke(value: Any?) { /* no-op */ }
}
