/*
 * A Boolean callback that discards its argument and does nothing.
 */
package app.update.install

object BooleanIgnorer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {

    }
}
