package app.lorvodex.template

import app.common.bean.list.ListItemBean

/**
 * A callback that ignores every list item it receives.
 */
object `NoOpConsumer` : (ListItemBean) -> Unit {
    override fun invoke(p1: ListItemBean) {

    }

}
