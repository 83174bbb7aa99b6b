/*
 * Adapts a no-argument success callback to a callback that takes one argument and ignores it.
 */
package app.form.cache

class SucceedCallback(
    val onSucceed: () -> Unit
): (Any?) -> Unit {

    override fun invoke(it: Any?) {
        onSucceed.invoke()
    }
}
