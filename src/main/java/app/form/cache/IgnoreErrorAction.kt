/*
 * A single-argument callback that discards its argument, leaving errors unhandled.
 */
package app.form.cache

object IgnoreErrorAction: (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // 忽略错误
    }
}
