package app.base.library.common.util.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.setOnScrollTop

/**
 * Shows [backTop] once the list is scrolled and scrolls back to the top when it is tapped
 * (setOnScrollTop).
 */
fun RecyclerView.attachScrollTop(backTop: View) = setOnScrollTop(backTop)
