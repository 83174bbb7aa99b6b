/*
 * Builds a horizontal row of option items at runtime, one child per addOption call, in call order.
 * Each option is either a single-line text in a color resource or a FillFrameLabel whose text
 * color comes from a parsed color string. itemTextSize and textTypeface are read only when a plain
 * option is created, so they must be set before the options they should affect are added.
 */
package com.norvivex.slm.engine.multiType.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import app.ext.getColorCompat
import app.ext.displayText as safeText
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.widget.label.FillFrameLabel

class LCModeOptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Applies only to plain-text options; filled labels use a fixed 11sp size and never read this
     * or textTypeface.
     */
    var itemTextSize: Float = 15f
    var textTypeface: Typeface = Typeface.DEFAULT

    fun addOption(text: String?, label: String?, @ColorRes color: Int) {
        // Without a label color the option is plain text, otherwise a filled label in that color
        val item = if (label.isNullOrEmpty()) {
            TextView(context).apply {
                textSize = itemTextSize
                typeface = textTypeface
                maxLines = 1
                // Keeps the existing left, top and bottom padding and sets only the right padding
                // to 8dp, which spaces plain options from the next item.
                setPadding(paddingLeft, paddingTop, ViewUtils.dpToPx(8), paddingBottom)
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                this.text = text.safeText
                setTextColor(context.getColorCompat(color))
            }
        } else {
            // In this branch the color resource argument is ignored.
            FillFrameLabel(context).apply {
                setPadding(
                    ViewUtils.dpToPx(10),
                    ViewUtils.dpToPx(2),
                    ViewUtils.dpToPx(10),
                    ViewUtils.dpToPx(2)
                )
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                this.text = text.safeText
                textSize = 11f
                // label must be a string Color.parseColor accepts, such as "#FF8800"; any other
                // non-empty value makes it throw IllegalArgumentException.
                setTextColor(Color.parseColor(label))
            }
        }
        addView(
            item,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }
}
