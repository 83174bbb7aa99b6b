package app.lowcode.render.base

import android.view.View

/** The same padding, in pixels, on all four sides. */
fun View.setUniformPadding(padding: Int) = setPadding(padding, padding, padding, padding)

/** Pads a grid or group cell by [padding] pixels on every side. */
fun setCellPadding(view: View, padding: Int) = view.setUniformPadding(padding)
