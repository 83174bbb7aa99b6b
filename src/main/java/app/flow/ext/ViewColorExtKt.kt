/*
 * Extension helpers that resolve a color resource through the view's context and apply it as a
 * view background or as TextView text color.
 */
@file:JvmName("ViewColorExtKt")

package app.flow.ext

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import app.ext.getColorRes

// TextViewColor扩展
fun View.setViewBackgroundColor(@ColorRes colorRes: Int) {
    val color: Int = context.getColorRes(colorRes)
    this.setBackgroundColor(color)
}

fun TextView.setTextViewColor(@ColorRes colorRes: Int) {
    val color: Int = context.getColorRes(colorRes)
    setTextColor(color)
}
