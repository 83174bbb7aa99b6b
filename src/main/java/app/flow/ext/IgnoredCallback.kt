/*
 * A shared singleton callback; invoking it has no effect and returns Unit.
 */
package app.flow.ext

internal object IgnoredCallback : () -> Unit {
    override fun invoke() {
    }
}
