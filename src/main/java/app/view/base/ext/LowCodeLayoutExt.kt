package app.view.base.ext

import com.mitara.lowcode.LowCodeLayout

/**
 * Lays the layout's items out again: every view is rebuilt from items and bound (LowCodeLayout.init).
 */
fun LowCodeLayout.applyLayout() = init()
