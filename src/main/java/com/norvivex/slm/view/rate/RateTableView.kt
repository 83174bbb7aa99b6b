/*
 * Wraps a rating table in a titled card with an optional required-star, a tip row, an error line
 * and an extension panel. Property setters store a value and push it straight into the matching
 * child view. The rate lives only in the inner table. Each rate change from that table clears the
 * error, notifies the outer listener, then recomputes whether the extension panel shows.
 */
package com.norvivex.slm.view.rate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.res.ids.CollectionUtils.setDrawables
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewRateTableBinding

class RateTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attached as the root's children, and declared before init and the setters that all read it.
     */
    val viewBinding = ViewRateTableBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts as a no-op so table callbacks can fire before any listener is set.
     */
    var onRateChangeListener: (Float?) -> Unit = {}
        private set

    /**
     * 是否在标题旁显示必填星号
     */
    var required = false
        set(value) {
            field = value
            viewBinding.tvTitle.setDrawables(if (value) R.drawable.img_red_star else 0, 0, 0, 0)
        }

    var title: String? = null
        set(value) {
            field = value
            viewBinding.tvTitle.text = value
        }

    /**
     * 是否显示评分提示行
     */
    var showRateTip = false
        set(value) {
            field = value
            viewBinding.llTip.visibility = if (value) View.VISIBLE else View.GONE
        }

    var leftRateTip: String? = null
        set(value) {
            field = value
            viewBinding.tvLeftRateTip.text = value
        }

    var rightRateTip: String? = null
        set(value) {
            field = value
            viewBinding.tvRightRateTip.text = value
        }

    var centerRateTip: String? = null
        set(value) {
            field = value
            viewBinding.tvCenterRateTip.text = value
        }

    /**
     * Initial defaults here and in tableCount skip the setter, so children keep their own values
     * until assigned.
     */
    var editable = true
        set(value) {
            field = value
            viewBinding.viewTable.editable = value
            viewBinding.viewRateExt.editable = field
        }

    var tableCount = 5
        set(value) {
            field = value
            viewBinding.viewTable.tableCount = value
        }

    /**
     * No backing field; reads the table, so user taps show up here too.
     */
    var rate: Float?
        get() = viewBinding.viewTable.rate
        set(value) {
            viewBinding.viewTable.rate = value
            updateExtViewVisibility()
        }

    val extView: RateExtView
        get() = viewBinding.viewRateExt

    init {
        viewBinding.viewTable.setOnRateChangeListener {
            // INVISIBLE keeps the error line's space, so the layout does not jump.
            viewBinding.tvError.visibility = View.INVISIBLE
            viewBinding.tvError.text = ""
            onRateChangeListener.invoke(it)
            // Runs after the outer listener, so ext flags it changes are applied.
            updateExtViewVisibility()
        }
    }

    /**
     * 仅在已评分且扩展区有内容可显示时展示扩展区
     */
    fun updateExtViewVisibility() {
        // For example, rate 3f with only showRateTags true gives VISIBLE; a null rate gives GONE
        // whatever the flags.
        val pass = rate != null && (
                viewBinding.viewRateExt.showRateExplain
                        || viewBinding.viewRateExt.showRateTags
                        || viewBinding.viewRateExt.showRateComment
                )
        viewBinding.viewRateExt.visibility = if (pass) View.VISIBLE else View.GONE
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnRateChangeListener(listener: (Float?) -> Unit) {
        this.onRateChangeListener = listener
    }

}
