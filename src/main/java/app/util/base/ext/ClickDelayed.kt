package app.util.base.ext

import android.view.View
import app.res.ids.CollectionUtils.ViewUtils

/**
 * Runs [block] on a click, ignoring clicks that follow the last one within 500 ms
 * (ViewUtils.setDebouncedClick).
 */
fun View.clickDelayed(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)
