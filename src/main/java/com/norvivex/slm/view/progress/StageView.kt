/*
 * Draws one step of a horizontal progress track: a status icon, a caption centred beneath it, and
 * connector lines running to the left and right edges. The constructor reads the styled
 * attributes, creates the paints, decodes the three icons and builds the caption's StaticLayout.
 * onDraw picks the icon, text colour and line colours from currentComplete and nextComplete. The
 * first and last flags drop the outer lines. The setters only store values, and setText also
 * rebuilds the layout; nothing in this class calls invalidate or requestLayout, so the caller must
 * trigger the redraw after changing state.
 */
package com.norvivex.slm.view.progress

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R

class StageView : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The property initializers below run after super and before this body, so the attribute
     * values assigned here are not overwritten by their defaults.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.StageProgressView, defStyleAttr, 0)

        currentComplete = typedArray.getBoolean(R.styleable.StageProgressView_isCurrentComplete, false)
        // nextComplete is read from the isNextGrayStep attribute.
        nextComplete = typedArray.getBoolean(R.styleable.StageProgressView_isNextGrayStep, false)
        firstStep = typedArray.getBoolean(R.styleable.StageProgressView_isFirstStep, false)
        lastStep = typedArray.getBoolean(R.styleable.StageProgressView_isLastStep, false)
        // Defaults to 2. onMeasure divides by this value, so a count of 0 would throw when the
        // width is not exact.
        stepCount = typedArray.getInteger(R.styleable.StageProgressView_stepCount, 2)
        // A missing attribute becomes an empty string, which makes onDraw skip the caption.
        text = typedArray.getString(R.styleable.StageProgressView_text) ?: ""

        typedArray.recycle()

        linePaint = Paint()
        textPaint = TextPaint()
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = ViewUtils.sp2px(13).toFloat()

        undoneBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_progress_undone)
        completeBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_progress_complete)
        currentBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_checkbox_day_night_pre)

        completeLineColor = ContextCompat.getColor(context, R.color.view_stage_complete_line_color)
        undoneLineColor = ContextCompat.getColor(context, R.color.view_stage_undone_line_color)
        currentCompleteTextColor = ContextCompat.getColor(context, R.color.view_stage_current_complete_text_color)
        alreadyCompleteTextColor = ContextCompat.getColor(context, R.color.view_stage_already_complete_text_color)
        defaultTextColor = ContextCompat.getColor(context, R.color.view_stage_default_text_color)

        // Must run after textPaint is created, because it measures with that paint and the paint
        // is lateinit.
        updateLayout()
    }

    private var currentComplete = false
    private var nextComplete = false

    private var firstStep = false
    private var lastStep = false

    private var stepCount = 0

    private var text: String? = ""
    private var layout: StaticLayout? = null

    private var currentCompleteTextColor = 0
    private var alreadyCompleteTextColor = 0
    private var defaultTextColor = 0

    private var completeLineColor = 0
    private var undoneLineColor = 0

    private lateinit var linePaint: Paint
    private lateinit var textPaint: TextPaint

    private var topPadding = ViewUtils.dp2px(12)
    private var textGap = ViewUtils.dp2px(7)

    private var undoneBitmap: Bitmap? = null
    private var completeBitmap: Bitmap? = null
    private var currentBitmap: Bitmap? = null

    private fun updateLayout() {
        // 文本布局宽度取四个汉字的宽度
        val layoutWidth = textPaint.measureText("用来测宽").toInt()
        // The caption wraps at the measured width with each line centred, so longer text adds
        // lines and a taller layout, which onMeasure uses for the height.
        layout = StaticLayout(text, textPaint, layoutWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Not complete gives the undone icon; complete with the next step complete gives
        // currentBitmap; complete alone gives completeBitmap.
        var iconBitmap = undoneBitmap
        if (currentComplete) {
            iconBitmap = if (nextComplete)
                currentBitmap
            else
                completeBitmap
        }

        // Centres the icon horizontally; for example, a 90px width and a 30px icon give x = 30.
        val iconX = width / 2 - iconBitmap!!.width / 2
        canvas.drawBitmap(iconBitmap, iconX.toFloat(), topPadding.toFloat(), linePaint)
        if (currentComplete && nextComplete) {
            textPaint.color = alreadyCompleteTextColor
        } else if (currentComplete) {
            textPaint.color = currentCompleteTextColor
        } else {
            textPaint.color = defaultTextColor
        }
        // The y value is the top of the caption block: the top padding, then the icon height, then
        // the gap.
        val textCenter = Point(width / 2, iconBitmap.height + topPadding + textGap)
        if (!text.isNullOrEmpty()) {
            // Save and restore keep the translation from shifting the lines drawn afterwards.
            canvas.save()
            // This offset centres the layout under the icon; for example, a layout 52px wide in a
            // 90px view gives dx = -26 + 45 = 19.
            val dx = -(layout?.width ?: 0) / 2 + textCenter.x
            val dy = textCenter.y
            canvas.translate(dx.toFloat(), dy.toFloat())
            layout?.draw(canvas)
            canvas.restore()
        }

        linePaint.strokeWidth = ViewUtils.dp2px(2).toFloat()
        if (!firstStep) {
            linePaint.color = if (currentComplete) {
                completeLineColor
            } else {
                undoneLineColor
            }
            // The left segment runs from x 0 to the icon's left edge at the icon's vertical
            // centre, and its colour follows this step's state.
            canvas.drawLine(0f, (iconBitmap.height / 2 + topPadding).toFloat(), (width / 2 - iconBitmap.width / 2).toFloat(), (iconBitmap.height / 2 + topPadding).toFloat(), linePaint)
        }

        if (!lastStep) {
            linePaint.color = if (nextComplete) {
                completeLineColor
            } else {
                undoneLineColor
            }
            // The right segment runs from the icon's right edge to the full width, and its colour
            // follows the next step's state.
            canvas.drawLine((iconBitmap.width / 2 + width / 2).toFloat(), (iconBitmap.height / 2 + topPadding).toFloat(), width.toFloat(), (iconBitmap.height / 2 + topPadding).toFloat(), linePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        var measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // After super.onMeasure, getMeasuredWidth holds the spec size (AT_MOST) or the suggested
        // minimum (UNSPECIFIED). One step's share of it is compared with 45dp plus the icon width,
        // and the larger value wins; for example, 360px over 4 steps gives 90px, using integer
        // division.
        if (widthMode != MeasureSpec.EXACTLY) {
            measuredWidth = Math.max(getMeasuredWidth() / stepCount, ViewUtils.dp2px(45) + (completeBitmap?.width ?: ViewUtils.dp2px(15)))
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // The height is the top padding, icon, gap, caption layout and a 12dp bottom margin.
            // The 15dp and 12dp values stand in when the bitmap or layout is null.
            measuredHeight = topPadding + (completeBitmap?.height ?: ViewUtils.dp2px(15)) + textGap + (layout?.height
                    ?: ViewUtils.dp2px(12)) + ViewUtils.dp2px(12)
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun setIsCurrentComplete(isCurrentComplete: Boolean) {
        currentComplete = isCurrentComplete
    }

    fun setIsFirstStep(isFirstStep: Boolean) {
        firstStep = isFirstStep
    }

    fun setIsLastStep(isLastStep: Boolean) {
        lastStep = isLastStep
    }

    fun setIsNextComplete(isNextComplete: Boolean) {
        nextComplete = isNextComplete
    }

    fun setStepCount(count: Int) {
        stepCount = count
    }

    fun setText(text: String?) {
        this.text = text
        // Rebuilding here keeps the caption's wrapping and height in line with the new text.
        updateLayout()
    }
}
