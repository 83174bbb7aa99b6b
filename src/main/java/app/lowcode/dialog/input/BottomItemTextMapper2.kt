/*
 * Maps a bottom-list item to its text, for joining items into labels.
 */
package app.lowcode.dialog.input

import com.norvivex.slm.bean.DialogBottomItem

object BottomItemTextMapper2 : (DialogBottomItem<out Any?>) -> CharSequence? {
    override fun invoke(item: DialogBottomItem<out Any?>): CharSequence? {
        return item.text

    }

}
