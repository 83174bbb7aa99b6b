/*
 * A stateless singleton function object; calling it performs no action whatsoever.
 */
package app.flow.ext

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
