/*
 * Maps a bottom-sheet item to its display text, possibly null.
 */
package app.lowcode.dialog.input

import com.norvivex.slm.bean.DialogBottomItem

val BottomItemTextMapper: (DialogBottomItem<*>) -> String? = {
    it.text
}
