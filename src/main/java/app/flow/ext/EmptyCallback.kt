/*
 * A no-argument callback object whose invocation does nothing at all.
 */
package app.flow.ext

internal object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
