/*
 * Wraps an inflated rating layout: a title, a star-score widget, an optional tip row, a score
 * label and an extended-review RateExtView. Each property setter writes straight into the bound
 * child views. A change from the score widget clears the error text, calls onRateChangeListener,
 * then shows or hides the extended view. Setting rate in code updates the score and the extended
 * view's visibility directly.
 */
package com.norvivex.slm.view.rate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ext.getString
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewRateStarBinding

class RateStarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRateStarBinding

    /** The view's binding, for its form binder. */
    val viewBinding: ViewRateStarBinding get() = binding

    init {
        // The layout is inflated without attaching, then added, so its root becomes this
        // FrameLayout's single child, and bind receives that root.
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_rate_star, this, false)
        addView(rootView)

        binding = ViewRateStarBinding.bind(rootView)

        // The error is hidden before the callback runs, and the extended view's visibility is
        // updated only after the callback returns.
        binding.viewScore.setOnRatingChangeListener {
            binding.tvError.visibility = View.INVISIBLE
            binding.tvError.text = ""
            onRateChangeListener(it)
            updateExtVisibility(it)
        }
    }

    /**
     * 星级评分改变回调
     */
    var onRateChangeListener: (Float) -> Unit = {}
    /**
     * 标题
     */
    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }
    /**
     * 必填项
     */
    var required: Boolean = false
        set(value) {
            field = value
            // A zero resource id removes the star drawable from the title again.
            ViewUtils.setDrawables(binding.tvTitle, if (value) R.drawable.img_red_star else 0, 0, 0, 0)
        }
    /**
     * 是否显示评星提示
     */
    var showRateTip: Boolean = false
        set(value) {
            field = value
            binding.llTip.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * 评星提示描述-左
     */
    var leftRateTip: String? = null
        set(value) {
            field = value
            binding.tvLeftRateTip.text = value
        }
    /**
     * 评星提示描述-中
     */
    var centerRateTip: String? = null
        set(value) {
            field = value
            binding.tvCenterRateTip.text = value
        }
    /**
     * 评星提示描述-右
     */
    var rightRateTip: String? = null
        set(value) {
            field = value
            binding.tvRightRateTip.text = value
        }
    /**
     * 分值文字
     */
    var rateText: String? = null
        set(value) {
            field = value
            // A null value shows "0"; the R.string.minute text is appended after the number either
            // way.
            binding.tvScore.text = StringBuffer(value ?: "0").append(getString(R.string.minute))
        }
    /**
     * 是否可编辑
     */
    var editable: Boolean = true
        set(value) {
            field = value
            // Locks or unlocks both the score widget and the extended view together.
            binding.viewScore.setSelect(value)
            binding.viewRateExt.editable = value
        }
    /**
     * 扩展评价视图
     */
    val extView: RateExtView
        get() = binding.viewRateExt

    /**
     * 评星分值
     */
    var rate: Float
        get() = binding.viewScore.getScore().toFloat()
        set(value) {
            binding.viewScore.setScore(value)
            // Keeps the extended view in step with a score set in code.
            updateExtVisibility(value)
        }

    fun setHalf(half: Boolean) {
        binding.viewScore.setHalf(half)
    }

    fun updateExtVisibility(rate: Float) {
        // The && terms bind tighter than ||, so the view hides when the score is 0 or when none of
        // explain, tags or comment is enabled. For example, a score of 3 with only tags enabled
        // makes it visible.
        binding.viewRateExt.visibility = if (rate == 0f || !binding.viewRateExt.showRateExplain && !binding.viewRateExt.showRateTags && !binding.viewRateExt.showRateComment)
            View.GONE
        else
            View.VISIBLE
    }
}
