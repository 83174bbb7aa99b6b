/*
 * A shared no-argument callback that does nothing when called.
 */
package app.form.cache

object NoOpAction : () -> Unit {
    override fun invoke() {
        // 什么都不做
    }
}
