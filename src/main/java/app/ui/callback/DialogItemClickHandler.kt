/*
 * Passes a bottom-dialog item's value, cast to LowCodeAutoButton, to click; a null value is
 * dropped and position is unused.
 */
package app.ui.callback

import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.LowCodeAutoButton

class DialogItemClickHandler<T>(
    private val click: (LowCodeAutoButton<T>) -> Unit
) : (DialogBottomItem<*>, Int) -> Unit {
    override fun invoke(item: DialogBottomItem<*>, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (item.value as LowCodeAutoButton<T>?)?.let(click)
    }
}
