/*
 * Exposes a bottom-dialog item's text through a plain function value.
 */
package app.lowcode.binder

import com.norvivex.slm.bean.DialogBottomItem

internal object DialogItemTextMapper : (DialogBottomItem<*>) -> Any? {
    override fun invoke(item: DialogBottomItem<*>): Any? {
        return item.text
    }
}
