/*
 * Singleton no-argument function that does nothing when invoked.
 */
package app.flow.ext

internal object EmptyUnitFunction : () -> Unit {
    override fun invoke() {

    }
}
