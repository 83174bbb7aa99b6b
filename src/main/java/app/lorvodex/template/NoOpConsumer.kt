/*
 * A builder callback that leaves the XPopup.Builder unchanged.
 */
package app.lorvodex.template

import com.lxj.xpopup.XPopup

object `NoOpConsumer` : (XPopup.Builder) -> Unit {
    override fun invoke(builder: XPopup.Builder) {

    }

}
