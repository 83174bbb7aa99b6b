package app.pull.select

import app.list.item.ListItemBean

/**
 * Shared callback that ignores the item it receives, usable wherever a do-nothing listener is
 * required.
 */
internal object ArgCheckLambdaA : (ListItemBean) -> Unit {
    override fun invoke(item: ListItemBean) = Unit
}
