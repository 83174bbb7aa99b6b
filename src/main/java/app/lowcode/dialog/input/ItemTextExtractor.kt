package app.lowcode.dialog.input

import com.norvivex.slm.bean.DialogBottomItem

/**
 * Maps an item to its display label for joining into view text.
 */
object ItemTextExtractor : (DialogBottomItem<*>) -> Any?{
    override fun invoke(p1: DialogBottomItem<*>): Any? {
        return p1.text
    }
}
