/*
 * A node row inflated from ViewProcessNodeBinding. Setting type picks the icon and the default
 * visibility of the connector lines and the expand button. The expand button toggles every child
 * of llContent at once. It starts selected, so rows added later stay visible until the first tap.
 */
package com.norvivex.slm.view.process

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.children
import androidx.core.view.isVisible
import app.view.applyBackgroundColor
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewProcessNodeBinding

class ProcessNodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, then added explicitly as the only child.
     */
    val vb = ViewProcessNodeBinding.inflate(LayoutInflater.from(context), this, false).also { addView(it.root) }
    
    var title: String? = ""
        set(value) {
            field = value
            vb.tvNodeTitle.text = value
        }

    /**
     * Stored only; nothing in this view reads it to change the display.
     */
    var state: String? = "noPass"
        get() = field

    var type: String? = START
        set(value) {
            field = value
            // Start and end nodes hide the expand button and their outer connector. Any other
            // value, including null, shows both lines.
            vb.ivExpand.isVisible = !(START == value || END == value)
            vb.lineTop.isVisible = START != value
            vb.lineBottom.isVisible = END != value

            // 控制Icon的显示类型
            @DrawableRes val icon: Int = when (value) {
                START -> R.drawable.icon_process_start
                APPROVAL -> R.drawable.icon_process_approval
                EXECUTE -> R.drawable.icon_process_execute
                NOTIFY -> R.drawable.icon_process_notify
                BRANCH -> R.drawable.icon_process_branch
                END -> R.drawable.icon_process_finish
                else -> R.drawable.icon_process_start
            }
            vb.ivNodeState.setImageResource(icon)
        }

    companion object {
        private const val START = "start"
        private const val END = "end"

        private const val APPROVAL = "approval"
        private const val EXECUTE = "execute"
        private const val NOTIFY = "notify"
        private const val BRANCH = "branch"
    }

    init {
        vb.ivExpand.isSelected = true
        vb.llContent.applyBackgroundColor()
        // Flips the selected state, then sets every child of llContent to match it, so one tap
        // collapses or expands all processor rows.
        vb.ivExpand.setOnClickListener {
            it.apply {
                isSelected = !isSelected
            }
            val state: Boolean = it.isSelected
            vb.llContent.children.forEach {
                it.isVisible = state
            }
        }
    }

}
