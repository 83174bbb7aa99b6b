/*
 * Displays a titled rating in one of two forms, a score layout or a table view, plus an optional
 * comment. Each property setter stores the value and pushes it straight into the matching child
 * view, so the view keeps no state beyond these fields.
 */
package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewLcDetailsRateBinding
import com.norvivex.slm.view.rate.RateExtView
import com.blankj.utilcode.util.StringUtils

class LCDetailsRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding: ViewLcDetailsRateBinding =
        ViewLcDetailsRateBinding.inflate(LayoutInflater.from(context), this, true)

    val extView: RateExtView get() = binding.viewRateExt

    /**
     * Only "default" and "table" change visibility; any other string is stored but leaves both
     * children as they were. The initial value does not run the setter, so visibility follows the
     * layout until the property is assigned.
     */
    var style: String? = "default"
        set(value) {
            field = value
            if (value == "default") {
                binding.layoutScore.visibility = View.VISIBLE
                binding.viewTable.visibility = View.GONE
            } else if (value == "table") {
                binding.layoutScore.visibility = View.GONE
                binding.viewTable.visibility = View.VISIBLE
            }
        }

    var tableCount = 0
        set(value) {
            field = value
            binding.viewTable.tableCount = value
        }

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var rateText: String? = null
        set(value) {
            field = value
            // A null value renders as "0" followed by the minute string.
            binding.tvScore.text = StringBuffer(value ?: "0").append(StringUtils.getString(R.string.minute))
        }

    var rateTable: Float? = null
        set(value) {
            field = value
            // Selection is cleared before the new rate is applied; rateScore does the same for the
            // score view.
            binding.viewTable.select = false
            binding.viewTable.rate = value
        }

    var rateScore = 0f
        set(value) {
            field = value
            binding.viewScore.setSelect(false)
            binding.viewScore.setScore(value)
        }

    var comment: String? = null
        set(value) {
            field = value
            // Hidden for both null and empty text.
            binding.tvComment.isVisible = !value.isNullOrEmpty()
            binding.tvComment.text = value
        }

}
