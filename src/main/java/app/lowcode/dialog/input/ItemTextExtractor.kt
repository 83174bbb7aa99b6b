/*
 * Stateless mapper that returns a bottom-list item's display text for joining labels.
 */
package app.lowcode.dialog.input

import com.norvivex.slm.bean.DialogBottomItem

object ItemTextExtractor : (DialogBottomItem<*>) -> Any?{
    override fun invoke(item: DialogBottomItem<*>): Any? {
        return item.text
    }
}
