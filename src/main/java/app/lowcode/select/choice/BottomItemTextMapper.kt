/*
 * Extracts a bottom dialog item's text, possibly null, for joining labels.
 */
package app.lowcode.select.choice

import com.norvivex.slm.bean.DialogBottomItem

internal object BottomItemTextMapper : (DialogBottomItem<*>) -> String? {
    override fun invoke(it: DialogBottomItem<*>) = it.text
}
