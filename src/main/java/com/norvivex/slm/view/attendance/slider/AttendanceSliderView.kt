/*
 * Shows an attendance slider: a title strip with a slider image whose horizontal translation sets
 * its position between the left end and maxX. Each SlidingStyle sets the title text, colours,
 * background, slider image, resting end and whether sliding is disabled, and setSlidingStyle
 * applies all of these together. maxX is only known once the view has a size, so onSizeChanged
 * computes it, attaches the touch listener to the slider image and applies the current style
 * again. Positions set through slideTo are clamped to the range, while computeScroll plays
 * scroller animations by moving the image directly.
 */
package com.norvivex.slm.view.attendance.slider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.flow.ext.setTextViewColor
import app.attendance.slider.AttendanceSliderTouchListener
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewAttendanceSliderBinding

class AttendanceSliderView : FrameLayout {
    private val binding: ViewAttendanceSliderBinding
    /**
     * Read only by computeScroll; this class never starts it, so the slider's animated moves come
     * from whatever calls startScroll on it.
     */
    @JvmField
    val scroller: Scroller
    /**
     * Stored by setSlidingCompleteCall; nothing in this class invokes it.
     */
    @JvmField
    var slidingCompleteCall: ((AttendanceSliderView) -> Unit)? = null
    @JvmField
    var slidingStyle = SlidingStyle.LEFT

    /**
     * Created with the view but only attached to the slider image in onSizeChanged, so the image
     * has no touch handling from it before the first size change.
     */
    @SuppressLint("ClickableViewAccessibility")
    val touchListener = AttendanceSliderTouchListener(this)
    /**
     * Rightmost translation of the slider image; it stays 0 until onSizeChanged, so before then
     * slideTo clamps every position to 0.
     */
    @JvmField
    var maxX = 0f
    /**
     * Last clamped position applied by slideTo; computeScroll moves the image without updating it.
     */
    @JvmField
    var currentX = 0f
    @JvmField
    var downX = 0f
    /**
     * Resting end for the current style: 0 for the left styles, maxX for the right ones.
     */
    @JvmField
    var targetX = 0f
    /**
     * True only for the two disable styles; every setSlidingStyle call rewrites it.
     */
    @JvmField
    var disabled = false

    /**
     * type is the integer that the constructor compares with the asv_slidingStyle attribute, so
     * these numbers must match that attribute's values.
     */
    enum class SlidingStyle(val type: Int) {
        LEFT(0),
        RIGHT(1),
        LEFT_DISABLE(2),
        RIGHT_DISABLE(3);

        companion object
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_attendance_slider, this, false)
        addView(view)
        binding = ViewAttendanceSliderBinding.bind(view)
        scroller = Scroller(context)
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.AttendanceSliderView)
        // Any value that matches no style falls back to LEFT.
        val style = attributes.getInt(R.styleable.AttendanceSliderView_asv_slidingStyle, SlidingStyle.LEFT.type)
        // maxX is still 0 here, so a right style parks the slider at 0 until onSizeChanged applies
        // it again with the real width.
        setSlidingStyle(
            when (style) {
                SlidingStyle.LEFT.type -> SlidingStyle.LEFT
                SlidingStyle.RIGHT.type -> SlidingStyle.RIGHT
                SlidingStyle.LEFT_DISABLE.type -> SlidingStyle.LEFT_DISABLE
                SlidingStyle.RIGHT_DISABLE.type -> SlidingStyle.RIGHT_DISABLE
                else -> SlidingStyle.LEFT
            }
        )
        attributes.recycle()
        when (slidingStyle) {
            SlidingStyle.LEFT -> setSlidingStyle(SlidingStyle.LEFT)
            SlidingStyle.RIGHT -> setSlidingStyle(SlidingStyle.RIGHT)
            SlidingStyle.LEFT_DISABLE -> setSlidingStyle(SlidingStyle.LEFT_DISABLE)
            SlidingStyle.RIGHT_DISABLE -> setSlidingStyle(SlidingStyle.RIGHT_DISABLE)
        }
    }

    /**
     * The left styles share the start text and rest at 0, the right styles share the finish text
     * and rest at maxX, and the disable styles use the unable colour, background and image. The
     * slider moves before targetX is recorded.
     */
    private fun setSlidingStyle(style: SlidingStyle) {
        slidingStyle = style
        when (slidingStyle) {
            SlidingStyle.LEFT -> {
                binding.tvTitle.text = context.getString(R.string.attendance_slider_right_start)
                binding.tvTitle.setTextViewColor(R.color.attendance_slider_right_text_color)
                binding.tvTitle.setBackgroundResource(R.drawable.icon_slider_right_bg)
                binding.ivSlider.setImageDrawable(R.drawable.icon_slider_right.getDrawable())
                slideTo(0f)
                targetX = 0f
                disabled = false
            }
            SlidingStyle.RIGHT -> {
                binding.tvTitle.text = context.getString(R.string.attendance_slider_left_finish)
                binding.tvTitle.setTextViewColor(R.color.attendance_slider_left_text_color)
                binding.tvTitle.setBackgroundResource(R.drawable.icon_slider_left_bg)
                binding.ivSlider.setImageDrawable(R.drawable.icon_slider_left.getDrawable())
                slideTo(maxX)
                targetX = maxX
                disabled = false
            }
            SlidingStyle.LEFT_DISABLE -> {
                binding.tvTitle.text = context.getString(R.string.attendance_slider_right_start)
                binding.tvTitle.setTextViewColor(R.color.attendance_slider_unable_text_color)
                binding.tvTitle.setBackgroundResource(R.drawable.icon_slider_unable_bg)
                binding.ivSlider.setImageDrawable(R.drawable.icon_slider_unable.getDrawable())
                slideTo(0f)
                targetX = 0f
                disabled = true
            }
            SlidingStyle.RIGHT_DISABLE -> {
                binding.tvTitle.text = context.getString(R.string.attendance_slider_left_finish)
                binding.tvTitle.setTextViewColor(R.color.attendance_slider_unable_text_color)
                binding.tvTitle.setBackgroundResource(R.drawable.icon_slider_unable_bg)
                binding.ivSlider.setImageDrawable(R.drawable.icon_slider_unable.getDrawable())
                slideTo(maxX)
                targetX = maxX
                disabled = true
            }
        }
    }

    /**
     * Resolves a drawable resource ID against this view's context, so the style branches can write
     * R.drawable.x.getDrawable().
     */
    fun @receiver:DrawableRes Int.getDrawable(): Drawable? = ContextCompat.getDrawable(context, this)

    fun setLeftDisable() {
        setSlidingStyle(SlidingStyle.LEFT_DISABLE)
    }

    fun setLeft() {
        setSlidingStyle(SlidingStyle.LEFT)
    }

    fun setRight() {
        setSlidingStyle(SlidingStyle.RIGHT)
    }

    /**
     * With maxX 480, a request for 520 becomes 480 and a request for -15 becomes 0.
     */
    fun slideTo(position: Float) {
        val currentPosition = when {
            position < 0f -> 0f
            position > maxX -> maxX
            else -> position
        }
        currentX = currentPosition
        binding.ivSlider.translationX = currentX
    }

    /**
     * While the scroller is still running, each frame copies its currX into the image's
     * translation and posts another invalidate for the next frame.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            binding.ivSlider.translationX = scroller.currX.toFloat()
            postInvalidate()
        }
    }

    fun getSlidingStyle(): SlidingStyle = slidingStyle

    @SuppressLint("ClickableViewAccessibility")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: width 600 and a slider image measured 120 wide give maxX 480. The image's width
        // comes from its last measure pass.
        maxX = (width - binding.ivSlider.measuredWidth).toFloat()
        binding.ivSlider.setOnTouchListener(touchListener)
        // The sliding range depends on the new width, so the current style is applied again
        when (slidingStyle) {
            SlidingStyle.LEFT -> setSlidingStyle(SlidingStyle.LEFT)
            SlidingStyle.RIGHT -> setSlidingStyle(SlidingStyle.RIGHT)
            SlidingStyle.LEFT_DISABLE -> setSlidingStyle(SlidingStyle.LEFT_DISABLE)
            SlidingStyle.RIGHT_DISABLE -> setSlidingStyle(SlidingStyle.RIGHT_DISABLE)
        }
    }

    fun setSlidingCompleteCall(call: (AttendanceSliderView) -> Unit) {
        slidingCompleteCall = call
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
