/*
 * Defines three work order states, each with a private numeric code, a public label resource and a
 * private colour resource.
 */
package app.model.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.norvivex.slm.R

enum class WorkOrderStatus(
    private val status: Int,
    @StringRes val text: Int,
    @ColorRes private var color: Int
) {
    PENDING(0, R.string.work_order_status_pending, R.color.fixed_text_color4),
    PROCESSING(1, R.string.work_order_status_processing, R.color.fixed_bg_color1),
    PROCESSED(2, R.string.work_order_status_processed, R.color.fixed_bg_color6);

    companion object {
        /**
         * Builds a new array on every call, in declaration order: PENDING, PROCESSING, PROCESSED.
         */
        fun allStatuses() = arrayOf(PENDING, PROCESSING, PROCESSED)
    }
}
