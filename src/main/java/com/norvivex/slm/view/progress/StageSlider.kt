/*
 * Draws a scroll indicator: the thumb bitmap at the top-left, and a filled rounded bar a quarter
 * of the view's width wide whose left edge setProgress moves. The view measures itself to the
 * bitmap's size, whatever its layout params ask for.
 */
package com.norvivex.slm.view.progress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.norvivex.slm.R

/**
 * 仿安卓progress的view
 */
class StageSlider @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

  private var progressX = 0f
  private val thumbBitmap: Bitmap
  private val paint = Paint()

  init {
    thumbBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_stage_slider)
    paint.color = 0xFF6EAFFF.toInt()
    paint.style = Paint.Style.FILL
  }

  /**
   * The corner radius is half the view's width, so the bar's ends are fully rounded.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawBitmap(thumbBitmap, 0f, 0f, paint)
    canvas.drawRoundRect(
      progressX,
      0f,
      progressX + width / 4f,
      height.toFloat(),
      width / 2f,
      width / 2f,
      paint
    )
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    setMeasuredDimension(thumbBitmap.width, thumbBitmap.height)
  }

  fun setProgress(progress: Int) {
    // Keeps the bar inside the view. With width 200, availableWidth is 150; progress 50 gives x
    // 75, and progress 100 puts the bar's right edge at 200.
    val availableWidth = width - (width / 4)
    progressX = ((availableWidth * progress) / 100).toFloat()
    invalidate()
  }
}
