/*
 * Shows a row or column of star images whose fill level follows a float score, and lets the user
 * set that score by tapping or dragging. Attributes read at construction size and space the stars.
 * rebuildStars then adds one ImageView per star, and refreshStars picks each star's drawable from
 * the integer and fractional parts of the score. onTouchEvent maps a touch to a star index,
 * handleTouchAt turns the gesture into a value, and setScore rounds or caps it, notifies the
 * listener and redraws. Touch input is taken only while selected is true, and that flag also
 * switches the drawable used for empty stars.
 */
package com.norvivex.slm.widget.score

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.norvivex.slm.R
import java.math.BigDecimal
import kotlin.math.floor
import kotlin.math.roundToInt

class ScoreView : LinearLayout {
    /**
     * Current rating. setScore caps it at starCount but sets no lower bound.
     */
    private var score = 0f
    private var starCount = 5
    /**
     * Enables touch rating and also picks the empty-star drawable, so setSelect redraws after
     * changing it.
     */
    private var selected = false
    private var starSpacing = 0f
    private var starSize = 0f
    /**
     * Not read from attributes, so it stays true until setHalf is called. Only setScore applies
     * it.
     */
    private var allowHalf = true
    /**
     * 0 gives fixed-size stars with margins, 1 gives equally weighted cells, and any other value
     * adds no stars.
     */
    private var layoutMode = 0

    // 滑动相关
    private var pressValue = 0f
    /**
     * Score captured on ACTION_DOWN before the touch changes it, so the release logic can compare
     * against the value the gesture started from.
     */
    private var startScore = 0f
    /**
     * Set when a non-release event lands on a value other than the press value. Cleared on each
     * ACTION_DOWN.
     */
    private var moved = false
    /**
     * Does nothing until setOnRatingChangeListener replaces it. It is invoked on every setScore,
     * including each drag step.
     */
    private var ratingListener: (Float) -> Unit = {

    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val attrArray = context.obtainStyledAttributes(
            attrs, R.styleable.ScoreView,
            defStyleAttr,
            0
        )
        starCount = attrArray.getInt(R.styleable.ScoreView_sv1_starCount, starCount)
        // Assigned directly rather than through setScore, so this value is neither rounded nor
        // capped and the listener is not told.
        score = attrArray.getFloat(R.styleable.ScoreView_sv2_score, score)
        selected = attrArray.getBoolean(R.styleable.ScoreView_sv3_selected, false)
        starSpacing = attrArray.getDimension(R.styleable.ScoreView_sv0_starSpacing, 0f)
        starSize = attrArray.getDimension(R.styleable.ScoreView_sv4_starSize, 0f)
        layoutMode = attrArray.getInt(R.styleable.ScoreView_sv5_layoutMode, 0)
        attrArray.recycle()
        // Adds the stars to the still-empty layout and draws them for the attribute score.
        rebuildStars()
    }

    // 获取score中整数部分
    private fun getScoreInteger(): Int {
        // Reads the digits before the decimal point, e.g. 3.5f gives "3.5" and so 3.
        val str = score.toString()
        if (str.contains(".")) {
            val tempStr = str.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            return tempStr.toInt()
        }
        return str.toInt()
    }

    // 获取score中小数部分
    private fun getScoreRemainder(): Float {
        // Works on the decimal text rather than subtracting. 2.7f yields "0.7" and so 0.7f,
        // whereas 2.7f - 2 gives 0.70000005, which fails the f <= 0.7f test in setStarImage and
        // would show the 80% drawable.
        val str = score.toString()
        if (str.contains(".")) {
            val tempStr = str.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            return "0.$tempStr".toFloat()
        }
        return 0f
    }

    /**
     * Appends starCount stars without removing existing children, so a caller rebuilding must
     * clear the layout first, as setQuantity does.
     */
    fun rebuildStars() {
        if (starCount > 0) {
            for (i in 0 until starCount) {
                val imageView = ImageView(context)
                imageView.tag = "Star$i"
                // Starting image only; the fill pass below replaces it according to the score.
                imageView.setImageResource(R.drawable.icon_score10)
                when (layoutMode) {
                    // 匹配模式,宽度系统匹配
                    0 -> {
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                        val size =
                            if (starSize == 0f) ViewGroup.LayoutParams.WRAP_CONTENT else starSize.toInt()
                        val params = LinearLayout.LayoutParams(size, size)
                        // Spacing goes only on inner sides, so adjacent stars end up 2 ×
                        // starSpacing apart and the outer edges get none.
                        if (i != 0) {
                            params.leftMargin = starSpacing.toInt()
                        }
                        if (i != starCount - 1) {
                            params.rightMargin = starSpacing.toInt()
                        }
                        addView(imageView, params)
                    }
                    // 剧中模式,平均分开
                    1 -> {
                        // Zero size along the orientation plus weight 1 splits the available
                        // length evenly among the stars.
                        val params = if (orientation == HORIZONTAL) {
                            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                        } else {
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0)
                        }
                        params.weight = 1f
                        addView(imageView, params)
                    }
                }
            }
        }
        // Stars before the integer part are full, the star at it shows the fraction, and later
        // ones are empty; e.g. score 2.5 on 5 stars gives full, full, half, empty, empty.
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val imageView = getChildAt(i) as ImageView
                when {
                    i < getScoreInteger() -> {
                        setStarImage(imageView, 1f)
                    }
                    i == getScoreInteger() -> {
                        setStarImage(imageView, getScoreRemainder())
                    }
                    else -> {
                        setStarImage(imageView, 0f)
                    }
                }
            }
        }
        refreshStars()
    }

    /**
     * Redraws every existing child from the current score without changing the number of stars.
     */
    fun refreshStars() {
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val imageView = getChildAt(i) as ImageView
                when {
                    i < getScoreInteger() -> {
                        setStarImage(imageView, 1f)
                    }
                    i == getScoreInteger() -> {
                        setStarImage(imageView, getScoreRemainder())
                    }
                    else -> {
                        setStarImage(imageView, 0f)
                    }
                }
            }
        }
    }

    /**
     * Maps a fill fraction to a drawable by rounding up to the next tenth, e.g. 0.35 shows the 40%
     * image. Values above 0.9 but below 1, or above 1, match no branch and leave the current image
     * in place.
     */
    fun setStarImage(imageView: ImageView, f: Float) {
        when {
            // An empty star uses a different drawable depending on whether the view is accepting
            // input.
            f <= 0 -> {
                // 未填充
                if (selected) {
                    imageView.setImageResource(R.drawable.icon_score0)
                } else {
                    imageView.setImageResource(R.drawable.icon_score_disabled)
                }
            }
            f <= 0.1f -> {
                // 填充10%
                imageView.setImageResource(R.drawable.icon_score1)
            }
            f <= 0.2f -> {
                // 填充20%
                imageView.setImageResource(R.drawable.icon_score2)
            }
            f <= 0.3f -> {
                // 填充30%
                imageView.setImageResource(R.drawable.icon_score3)
            }
            f <= 0.4f -> {
                // 填充40%
                imageView.setImageResource(R.drawable.icon_score4)
            }
            f <= 0.5f -> {
                // 填充50%
                imageView.setImageResource(R.drawable.icon_score5)
            }
            f <= 0.6f -> {
                // 填充60%
                imageView.setImageResource(R.drawable.icon_score6)
            }
            f <= 0.7f -> {
                // 填充70%
                imageView.setImageResource(R.drawable.icon_score7)
            }
            f <= 0.8f -> {
                // 填充80%
                imageView.setImageResource(R.drawable.icon_score8)
            }
            f <= 0.9f -> {
                // 填充90%
                imageView.setImageResource(R.drawable.icon_score9)
            }
            f == 1f -> {
                // 填充100%
                imageView.setImageResource(R.drawable.icon_score10)
            }
        }
    }

    /**
     * Receives the star index under the finger. Every non-release event sets the score to that
     * star's half value. On release, the value is chosen from the gesture and the score held at
     * ACTION_DOWN.
     */
    fun handleTouchAt(event: MotionEvent, idx: Int) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            pressValue = idx + 0.5f
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // 防止一次点击默认编程1个半心,点大于1半心才可点到整颗心
            if (moved) {
                // After a drag, releasing on the star just below the starting score (index 2 when
                // it started at 3) clears the rating. Anywhere else keeps the half value.
                setScore(
                    if (idx.toFloat() == startScore - 1f) {
                        0f
                    } else {
                        idx + 0.5f
                    }
                )
            } else {
                // 判断是否和默认值相同
                setScore(
                    when {
                        // A plain tap cycles one star. With score 2.5, tapping index 2 gives 3;
                        // tapping it again with score 3 gives 0; tapping any other index gives its
                        // half value.
                        idx.toFloat() != startScore - 1f -> {
                            val tempIdx = idx + 0.5f
                            if (tempIdx == startScore) {
                                idx + 1f
                            } else {
                                tempIdx
                            }
                        }
                        else -> {
                            0f
                        }
                    }
                )
            }
        } else {
            // ACTION_DOWN also lands here, so the half value shows at once. moved stays false
            // unless the value differs from the press value, e.g. when rounding with halves off
            // turns 2.5 into 3.
            setScore(idx + 0.5f)
            if (pressValue != getScore()) {
                moved = true
            }
        }
    }

    fun getScore(): Float {
        return score
    }

    /**
     * Measurement is left to LinearLayout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth
        measuredHeight
    }

    /**
     * Returning true for in-range touches keeps the gesture's later MOVE and UP events coming to
     * this view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (selected && event != null && childCount != 0) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                moved = false
                startScore = getScore()
            }
            if (orientation == HORIZONTAL) {
                // perWidth uses integer division, and the index is measured back from the right
                // edge. E.g. width 500 with 5 stars gives perWidth 100, and x 230 gives 5 -
                // 270/100 = 2.3, so star 2.
                val contentWidth = width
                val perWidth = contentWidth / childCount
                val touchWidth = contentWidth - event.x // 差距
                val idx = childCount - touchWidth / perWidth
                val numInt = floor(idx.toDouble()).toFloat()
                // Positions outside 0 until childCount map to -1.
                val idxInt = if (numInt >= childCount || numInt < 0.0f) -1 else numInt.toInt()
                if (idxInt == -1) {
                    val num1: BigDecimal = BigDecimal.valueOf(starCount.toLong())
                    val num2: BigDecimal = BigDecimal(idx.toString())
                    // compareTo != -1 means starCount >= idx. Touches left of the first star, or
                    // exactly at the far edge, reset the score to 0, while points beyond the far
                    // edge leave it alone.
                    if (num1.compareTo(num2) != -1) {
                        setScore(0f)
                    }
                    return super.onTouchEvent(event)
                }
                handleTouchAt(event, idxInt)
            } else {
                // Same mapping on the vertical axis, with index 0 at the top.
                val contentHeight = height
                val perHeight = contentHeight / childCount
                val touchHeight = contentHeight - event.y // 差距
                val idx = childCount - touchHeight / perHeight
                val numInt = floor(idx.toDouble()).toFloat()
                val idxInt = if (numInt >= childCount || numInt < 0.0f) -1 else numInt.toInt()
                if (idxInt == -1) {
                    val num1: BigDecimal = BigDecimal.valueOf(starCount.toLong())
                    val num2: BigDecimal = BigDecimal(idx.toString())
                    if (num1.compareTo(num2) != -1) {
                        setScore(0f)
                    }
                    return super.onTouchEvent(event)
                }
                handleTouchAt(event, idxInt)
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Affects only later setScore calls; the current score is not re-rounded.
     */
    fun setHalf(half: Boolean) {
        allowHalf = half
    }

    fun setOnRatingChangeListener(listener: (Float) -> Unit) {
        ratingListener = listener
    }

    /**
     * Children are cleared first because rebuildStars appends. The score is not re-capped to the
     * new count.
     */
    fun setQuantity(i: Int) {
        starCount = i
        removeAllViews()
        rebuildStars()
    }

    /**
     * Without halves, values round half up, e.g. 2.5 becomes 3. Anything above starCount is
     * capped, e.g. 7 on 5 stars gives 5.
     */
    fun setScore(f: Float) {
        var value = f
        if (!allowHalf) {
            value = value.roundToInt().toFloat()
        }
        score = value
        if (value > starCount) {
            score = starCount.toFloat()
        }
        // 数值改变动
        ratingListener.invoke(score)
        refreshStars()
    }

    /**
     * Changes both touch acceptance and the empty-star drawable; the redraw makes the drawable
     * change visible at once.
     */
    fun setSelect(select: Boolean) {
        selected = select
        refreshStars()
    }
}
