package app.common.base.ui.util.ext

import android.content.Context
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.dialog.bottom.PullSingleSelectDialog

/**
 * Shows [items] in a bottom single-choice list under [title]; [onSelected] gets the picked item
 * and its position.
 */
fun <T> Context.showSingleSelectDialog(
    title: CharSequence?,
    items: List<DialogBottomItem<T>>?,
    onSelected: (DialogBottomItem<T>, Int) -> Unit
) {
    PullSingleSelectDialog<T>(this).apply {
        if (!title.isNullOrEmpty()) this.title = title
        this.items = items?.toMutableList()
        setItemClickListener(onSelected)
        showWithBuilder()
    }
}
