/*
 * A horizontal scroll view that halves fling speed, reports its scroll position to a listener as a
 * whole percentage, and lets the content be dragged past either edge with resistance. onMeasure
 * caches the first child and the largest scroll offset, and both onScrollChanged and onTouchEvent
 * depend on these. Until a measure pass has seen a child, touches get only the default handling.
 * The fields track one drag and are reset when the finger lifts or the gesture is cancelled.
 */
package com.norvivex.slm.view.progress

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.HorizontalScrollView

class StageScrollView(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

  private var lastTouchX = 0f

  private var pulling = false

  private var content: View? = null

  private val originalBounds = Rect()

  private var moved = false
  private var offsetX = 0
  private var maxScrollX = 0

  private var scrollListener: OnScrollProgressListener? = null

  fun setOnScrollProgressListener(listener: OnScrollProgressListener) {
    this.scrollListener = listener
  }

  override fun fling(velocityX: Int) {
    // Passing half the velocity makes flings cover less distance.
    super.fling(velocityX / 2)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // For example, 900px of content in a 600px view gives 300. When the content fits, the value is
    // zero or negative.
    maxScrollX =
      if (childCount > 0) {
        content = getChildAt(0)
        (content?.measuredWidth ?: 0) - measuredWidth
      }
      else 0
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    // Skips the division when nothing can scroll, so no progress is reported.
    if (maxScrollX > 0) {
      // Integer percent, for example scroll 150 of 300 gives 50.
      val progress = l * 100 / maxScrollX
      scrollListener?.onProgressChanged(progress)
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    content?.let {
      when (event.action) {
        MotionEvent.ACTION_MOVE -> {
          // The first MOVE of a drag gives dx 0, because lastTouchX still holds the reset value or
          // the previous gesture's value.
          val dx =
            if (moved) event.x - lastTouchX
            else 0f

          // Once the view reaches either edge, pulling stays on until release, even if the scroll
          // then moves away from the edge.
          if (scrollX == 0 || scrollX >= maxScrollX) pulling = true
          if (pulling) {
            // The bounds are recorded once per pull, so release can put the content back where it
            // was before the drag.
            if (originalBounds.isEmpty) {
              originalBounds.set(it.left, it.top, it.right, it.bottom)
            }

            val dxInt = dx.toInt()

            // The content moves a third of the finger's motion. A 30px drag shifts it by 10px.
            it.layout(
              it.left + dxInt / 3,
              it.top,
              it.right + dxInt / 3,
              it.bottom
            )

            offsetX += dxInt / 6
          }

          moved = true
          lastTouchX = event.x
        }

        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          pulling = false
          if (!originalBounds.isEmpty) {
            TranslateAnimation(
              0f, 0f, (offsetX + 200).toFloat(), 200f,
            ).apply {
              duration = 200
            }

            // Animates from the pulled left to the recorded left over 200 ms. The layout call
            // below restores the real bounds right away.
            TranslateAnimation(
              /* fromXDelta = */ it.left.toFloat(),
              /* toXDelta = */ originalBounds.left.toFloat(),
              /* fromYDelta = */ 0f,
              /* toYDelta = */ 0f
            ).also { anim ->
              anim.duration = 200
            }.let { anim ->
              it.startAnimation(anim)
            }

            it.layout(
              /* left = */ originalBounds.left,
              /* top = */ originalBounds.top,
              /* right = */ originalBounds.right,
              /* bottom = */ originalBounds.bottom
            )

            // The next drag records new bounds.
            originalBounds.setEmpty()
          }
          // Reset on every release, pulled or not, so the next drag starts again with dx 0.
          moved = false
          lastTouchX = 0f
        }
      }
    }

    // Every event still goes to the base class, so normal scrolling and flinging keep working
    // during a pull.
    return super.onTouchEvent(event)
  }

  /**
   * Receives the percentage computed in onScrollChanged.
   */
  interface OnScrollProgressListener {
    fun onProgressChanged(progress: Int)
  }
}
