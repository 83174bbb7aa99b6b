package app.view

import android.view.View
import app.res.ids.CollectionUtils.ViewUtils

/**
 * Pushes this view's content below the status bar: the pages draw under it (layout-fullscreen), so
 * the status bar height is added to the top padding.
 */
fun View.fitStatusBar() {
    setPadding(paddingLeft, paddingTop + ViewUtils.getStatusBarHeight(context), paddingRight, paddingBottom)
}
