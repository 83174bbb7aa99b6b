/*
 * Shows either a plain dot or a number badge from an inflated layout, and each call leaves only
 * one of the two visible. showDot hides the number, and both setRedDotNumber overloads show the
 * text and hide the dot.
 */
package com.norvivex.slm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.norvivex.slm.R

class RedDotView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    var numberView: TextView? = null
    var dotView: ImageView? = null

    init {
        // The layout is inflated without a parent, so layout params from its root element are not
        // applied before addView.
        val view = LayoutInflater.from(context).inflate(R.layout.view_red_dot, null)
        numberView = view.findViewById(R.id.tv_red_dot_number)
        dotView = view.findViewById(R.id.tv_red_dot)
        addView(view)
    }

    /* -- logic -- */
    fun showDot() = with(this) {
        numberView?.visibility = View.GONE
        dotView?.visibility = View.VISIBLE
    }

    fun setRedDotNumber(number: Int) = with(this) {
        numberView?.text = number.toString()
        numberView?.visibility = View.VISIBLE
        dotView?.visibility = View.GONE
    }

    fun setRedDotNumber(number: String?) = with(this) {
        // A null string still makes the number view visible and hides the dot.
        numberView?.text = number
        numberView?.visibility = View.VISIBLE
        dotView?.visibility = View.GONE
    }
}
