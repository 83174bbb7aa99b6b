/*
 * Function object that returns a DialogBottomItem's text, which may be null.
 */
package app.lowcode.dialog.input

import com.norvivex.slm.bean.DialogBottomItem

internal object ItemTextMapper : (DialogBottomItem<*>) -> String? {
    override fun invoke(item: DialogBottomItem<*>): String? {
        return item.text
    }
}
