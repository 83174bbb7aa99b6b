/*
 * A no-op callback that accepts an XPopup builder and changes nothing.
 */
package app.pull.select

import com.lxj.xpopup.XPopup

internal object ArgCheckLambdaB : (XPopup.Builder) -> Unit {
    override fun invoke(item: XPopup.Builder) = Unit
}
