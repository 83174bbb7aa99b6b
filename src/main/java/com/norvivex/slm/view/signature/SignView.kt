package com.norvivex.slm.view.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Signature pad: the finger draws black strokes on a white page. The listener hears whether
 * anything is signed after every stroke and every clear.
 */
class SignView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4f * resources.displayMetrics.density
    }
    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f
    private var signed = false
    private var listener: ((Boolean) -> Unit)? = null

    fun setSignatureListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    /** Wipes every stroke. */
    fun clear() {
        path.reset()
        signed = false
        invalidate()
        listener?.invoke(false)
    }

    /** The drawn page, or null when nothing is signed or the view has no size yet. */
    val bitmap: Bitmap?
        get() {
            if (!signed || width <= 0 || height <= 0) return null
            val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bm)
            canvas.drawColor(Color.WHITE)
            canvas.drawPath(path, paint)
            return bm
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                path.moveTo(event.x, event.y)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Quadratic segments through the midpoints keep the stroke smooth.
                path.quadTo(lastX, lastY, (event.x + lastX) / 2, (event.y + lastY) / 2)
                lastX = event.x
                lastY = event.y
                signed = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                path.lineTo(event.x, event.y)
                signed = true
                listener?.invoke(true)
            }
        }
        invalidate()
        return true
    }
}
