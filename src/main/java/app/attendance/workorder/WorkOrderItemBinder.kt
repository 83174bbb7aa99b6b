/*
 * Binds one work order into a card of the attendance selection list. The row whose id equals
 * selectedId is drawn as selected, with its own text colors and a gray background, and its
 * clock-in button does nothing; other rows call clockIn. The second text line shows either the
 * creation date or the distance, depending on showCreateTime. Tapping the card opens its detail
 * screen.
 */
package app.attendance.workorder

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ext.getColorCompat
import app.ext.formatTime
import app.flow.ext.setTextViewColor
import app.model.enums.DateTimePattern
import app.model.enums.OrderType
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.databinding.ItemDialogAttendanceWorkOrderBinding
import com.mitara.base.adapter.BindViewHolder
import java.math.BigDecimal

class WorkOrderItemBinder(
    val  selectedId:String?,
    val type:OrderType,
    val clockIn: (OAWorkOrderBean) -> Unit
) : BindItemBinder<ViewBinding, OAWorkOrderBean>() {
    /**
     * When true, rows show the creation date instead of the distance. It is read on each bind, so
     * set it before items are bound or rebind after changing it.
     */
    var showCreateTime = false
    override fun getLayoutRes():Int = R.layout.item_dialog_attendance_work_order

    override fun createBinding(itemView: View): ViewBinding {
        return ItemDialogAttendanceWorkOrderBinding.bind(itemView)
    }


    override fun bindItem(binding: ViewBinding, holder: BindViewHolder<OAWorkOrderBean>, item: OAWorkOrderBean) {
        val binding = binding as ItemDialogAttendanceWorkOrderBinding
        val order = item
        // A null selectedId matches only an order whose id is also null.
        val checked = order.id == selectedId
        binding.tvClockIn.setSelected(checked)
        if (checked) {
            binding.tvTargetAddress.setTextViewColor(R.color.attendance_work_order_selected_text)
            binding.tvServiceType.setTextViewColor(R.color.attendance_work_order_selected_text)
            binding.tvTimeOrDistance.setTextViewColor(R.color.attendance_work_order_selected_text)
            binding.fillLabelProcessState.setTextViewColor(R.color.attendance_work_order_selected_text)
            binding.shadowLayout.setLayoutBackground(
                binding.root.context.getColorCompat(R.color.shadow_dialog_card_background_gray_color)
            )
        } else {
            binding.tvTargetAddress.setTextViewColor(R.color.dialog_text_color1)
            binding.tvServiceType.setTextViewColor(R.color.dialog_fixed_text_color2)
            binding.tvTimeOrDistance.setTextViewColor(R.color.dialog_text_color3)
            binding.fillLabelProcessState.setTextViewColor(R.color.dialog_fixed_text_color2)
            binding.shadowLayout.setLayoutBackground(
                binding.root.context.getColorCompat(R.color.shadow_dialog_card_background_color)
            )
        }
        binding.tvTargetAddress.text = order.customerName
        binding.fillLabelProcessState.text = order.status
        binding.tvServiceType.text =
            if (type == OrderType.WORK_ORDER)
                // The order's type code is looked up in the table that matches the binder's type,
                // and an unknown code leaves the label null.
                WorkOrderType.workOrderCodeOf(order.orderType)?.label
            else
                WorkOrderType.flowUpCodeOf(order.orderType)?.label

        val createTimeText = order.createTime?.run {
            formatTime(this, DateTimePattern.YMD)
        }

        // 距离
        val distance = order.distance?.run {
            // Negative distances give null and so an empty text line. From 1000 m up, the value is
            // shown in km, rounded half-up to two places with trailing zeros stripped: 1500 gives
            // 1.5km and 2000 gives 2km. Below that it is truncated to whole meters, so 999.9 gives
            // 999m.
            if (this < 0.0) return@run null
            if (this >= 1000.0) {
                "${BigDecimal(this / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()}km"
            } else {
                "${this.toInt()}m"
            }
        }

        val distanceText = if (showCreateTime) {
            // A missing or empty creation time yields an empty line rather than the suffix alone.
            if (createTimeText.isNullOrEmpty()) "" else createTimeText + binding.root.context.getString(R.string.attendance_work_order_create)
        } else {
            if (distance.isNullOrEmpty()) {
                ""
            } else {
                binding.root.context.getString(R.string.attendance_scope_out_clock_in_distance, distance)
            }
        }

        binding.tvTimeOrDistance.text = distanceText

        binding.shadowLayout.setOnClickListener(
            WorkOrderDetailClickListener(binding,this,order)
        )
        binding.tvClockIn.setOnClickListener(
            ClockInClickListener(checked,this,order)
        )

    }
}
