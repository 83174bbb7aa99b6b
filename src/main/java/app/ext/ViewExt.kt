@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.flow.ext.ScrollToTopClickListener
import com.dorvovio.library.MultiTypeLayout
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.common.ext.ScrollTopListener

/** The app's loading, empty, error and no-network pages in this layout (setupDefaultLayouts). */
fun MultiTypeLayout.setupMultiTypeLayout(context: Context) = setupDefaultLayouts(context)

/** As [setupMultiTypeLayout], for the context of the page that holds the layout. */
fun MultiTypeLayout.initMultiTypeLayout(_mActivity: Context) = setupDefaultLayouts(_mActivity)

/**
 * [backTop] shows once the list is scrolled past its first items (ScrollTopListener); a click on it
 * jumps back to the first item.
 */
fun RecyclerView.bindScrollTop(backTop: View) {
    backTop.setOnClickListener(ScrollToTopClickListener(this))
    addOnScrollListener(ScrollTopListener(backTop))
}

/** Animates this group's layout changes: children added, removed, shown, hidden or resized. */
fun ViewGroup.enableLayoutTransition() {
    layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
}

/** The bottom list dialog (showBottomListPop) under its default title. */
fun <T> Context.showSelectDialog(
    dialogItems: List<DialogBottomItem<T>>?,
    onItemClick: (DialogBottomItem<T>, Int) -> Unit
) = showBottomListPop(items = dialogItems, itemClick = onItemClick)

/** Pads the view by the system bars' window insets on top of its own padding. */
fun View.applyInsets() {
    val start = paddingLeft
    val top = paddingTop
    val end = paddingRight
    val bottom = paddingBottom
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        view.setPadding(start + bars.left, top, end + bars.right, bottom + bars.bottom)
        insets
    }
}
