package com.norvivex.slm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * An on/off switch: a tap flips [opened] and then runs the click listener, which reads the new
 * state.
 */
class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var state = false

    val opened: Boolean
        get() = state

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // The track is the view's background: blue when opened, grey when closed.
    private val track = GradientDrawable()

    init {
        isClickable = true
        background = track
        setOpened(false)
    }

    fun setOpened(opened: Boolean) {
        state = opened
        track.setColor(if (opened) Color.parseColor("#1F6FEB") else Color.parseColor("#C8CCD2"))
        invalidate()
    }

    override fun performClick(): Boolean {
        setOpened(!opened)
        return super.performClick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((48 * density).toInt(), widthMeasureSpec),
            resolveSize((28 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        track.cornerRadius = h / 2f
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        // The white knob sits on the side that matches the state.
        paint.color = Color.WHITE
        val cx = if (opened) width - radius else radius
        canvas.drawCircle(cx, radius, radius - 3 * resources.displayMetrics.density, paint)
    }
}
