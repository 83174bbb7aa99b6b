/*
 * Passes its argument, which must be a Throwable, on to onError.
 */
package app.form.cache

class ErrorCallback(
    val onError: (Throwable) -> Unit
): (Any?) -> Unit {
    override fun invoke(it: Any?) {
     onError.invoke(it as Throwable)
    }
}
