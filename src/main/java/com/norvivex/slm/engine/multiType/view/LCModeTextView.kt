/*
 * Renders a piece of colored text into a Drawable by drawing a temporary TextView into a bitmap.
 */
package com.norvivex.slm.engine.multiType.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ConvertUtils
import app.ext.getColorCompat
import app.ext.displayText as safeText

class LCModeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    fun createTextDrawable(text: String?, @ColorRes color: Int): Drawable {
        val tv = TextView(context).apply {
            this.text = text.safeText
            textSize = 14f
            setTextColor(context.getColorCompat(color))
        }
        // The TextView is never added to any layout; it exists only to be rendered, so the
        // drawable is a fixed 14sp snapshot that will not follow later text or color changes.
        return ConvertUtils.bitmap2Drawable(ConvertUtils.view2Bitmap(tv))
    }
}
