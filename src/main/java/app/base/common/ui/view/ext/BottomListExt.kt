package app.base.common.ui.view.ext

import android.content.Context
import app.ext.showBottomListPop
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem

/**
 * A bottom list of [beans] under [title] (showBottomListPop); [callback] gets the tapped item and
 * its position.
 */
fun <T> Context.showBottomList(
    title: String = getString(R.string.dialog_bottom_list_def_title),
    beans: List<DialogBottomItem<T>>?,
    callback: (item: DialogBottomItem<T>, position: Int) -> Unit
) = showBottomListPop(title = title, items = beans, itemClick = callback)
