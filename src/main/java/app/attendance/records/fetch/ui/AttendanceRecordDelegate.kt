/*
 * Binds one attendance clock-in record into a timeline list row. It maps the bean's scope, event
 * and origin codes to enum values, toggles labels and groups from them, and formats the time and
 * the distance. It also attaches a PhotoClickListener carrying the first file's URL. Several
 * visibilities are read back from views set earlier in the same call, so the order of these
 * assignments matters.
 */
package app.attendance.records.fetch.ui

import android.view.View
import app.ext.formatTime
import app.ext.loadImage
import app.ext.getString
import app.lowcode.cache.UserInfoStore
import app.model.enums.AttendanceEvent
import app.model.enums.AttendanceOrigin
import app.model.enums.AttendanceScope
import app.model.enums.DateTimePattern
import app.model.enums.OrderType
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.databinding.ItemAttendanceRecordBinding
import com.mitara.base.adapter.BindViewHolder
import java.math.BigDecimal

internal class AttendanceRecordDelegate : BindItemBinder<ItemAttendanceRecordBinding, ClockInBean>() {

    override fun createBinding(itemView: View): ItemAttendanceRecordBinding = ItemAttendanceRecordBinding.bind(itemView)

    override fun getLayoutRes(): Int = R.layout.item_attendance_record

    override fun bindItem(binding: ItemAttendanceRecordBinding, holder: BindViewHolder<ClockInBean>, clockInBean: ClockInBean) {
        val defaultEvent = AttendanceEvent.CLOCK_IN
        val context = binding.root.context

        // Only the first two scope values are searched. A null or unmatched scopeType gives null,
        // so the address falls back to currentAddress and the scope-out label stays hidden.
        val mScopeType = AttendanceScope.values().take(2).firstOrNull { it.type == (clockInBean.scopeType ?: "") }

        // The top connector is hidden on the first row and the bottom one on the last, so a
        // one-item list shows neither.
        binding.vLineTop.visibility = if (getBindingPosition(holder) != 0) View.VISIBLE else View.GONE
        binding.vLineBottom.visibility = if (getBindingPosition(holder) != adapterItems.size - 1) View.VISIBLE else View.GONE

        binding.tvTime.text = formatTime(clockInBean.clockingInTime, DateTimePattern.HM)

        binding.tvLocationAddress.text = if (mScopeType == AttendanceScope.SCOPE_IN) {
            UserInfoStore.getUserInfo()?.companyName
        } else {
            clockInBean.currentAddress?.address
        }
        // The logo follows the address text set just above, and the address view then follows the
        // logo, so both lines must stay after the text assignment.
        binding.ivLocationLogo.visibility = if (binding.tvLocationAddress.text.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        binding.tvLocationAddress.visibility = if (binding.ivLocationLogo.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        val photoUrl = clockInBean.files.let {
            // Null or empty files give an empty URL. The photo then turns INVISIBLE rather than
            // GONE, so its space in the row is kept.
            if (it.isNullOrEmpty()) "" else clockInBean.files!![0].url
        }

        binding.ivPhoto.visibility = if (photoUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.ivPhoto.loadImage(photoUrl,
                R.drawable.icon_attendance_record_default,
                R.drawable.icon_attendance_record_default)

        binding.groupWorkOrder.visibility = if (clockInBean.wordOrderCode != null) View.VISIBLE else View.GONE
        binding.tvWorkOrderCode.text = clockInBean.wordOrderCode ?: ""
        binding.groupUser.visibility = if (clockInBean.customerName != null) View.VISIBLE else View.GONE
        binding.tvUserName.text = clockInBean.customerName ?: ""

        // A null or unknown event code, or one outside the first seven values, falls back to
        // CLOCK_IN.
        binding.tvEvent.text = (AttendanceEvent.values().take(7).firstOrNull { it.event == (clockInBean.event ?: "") } ?: defaultEvent).text.getString()
        val mEvent = AttendanceEvent.values().take(7).firstOrNull { it.event == (clockInBean.event ?: "") } ?: defaultEvent
        // The daily label shows for both clock-in and clock-out events, including unknown events
        // defaulted to clock-in.
        binding.fillLabelDaily.visibility = if (mEvent == defaultEvent || mEvent == AttendanceEvent.CLOCK_OUT) View.VISIBLE else View.GONE
        binding.fillLabelScopeOut.visibility = if (mScopeType == AttendanceScope.SCOPE_OUT) View.VISIBLE else View.GONE

        // An unmatched origin becomes NORMAL, which hides both the REPLACE tag and the REPAIR
        // label.
        val mOrigin = AttendanceOrigin.values().take(3).firstOrNull {
            it.origin == clockInBean.origin
        } ?: AttendanceOrigin.NORMAL
        binding.tvOrigin.visibility =
            if (mOrigin == AttendanceOrigin.REPLACE) View.VISIBLE else View.GONE
        binding.tvWorkOrder.text = context.getString(if (clockInBean.type == OrderType.FLOW_UP.type) R.string.flow_up_code else R.string.work_order_code)
        binding.fillLabelRepair.visibility =
            if (mOrigin == AttendanceOrigin.REPAIR) View.VISIBLE else View.GONE
        // The remark is shown only for REPAIR origins, but its text is still filled in for every
        // row.
        binding.tvRemark.visibility =
            if (binding.fillLabelRepair.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.tvRemark.text =
            context.getString(R.string.item_attendance_record_repair_remark,  clockInBean.remark)

        binding.ivPhoto.setOnClickListener(PhotoClickListener(binding, photoUrl))

        // The distance follows the scope-out label, so it only appears for out-of-scope clock-ins.
        binding.tvDistance.visibility = if (binding.fillLabelScopeOut.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Distances from 1000 m on are shown in km with up to two decimals, shorter ones in whole metres
        binding.tvDistance.text = context.getString(R.string.attendance_scope_out_clock_in_distance).format(
                with(clockInBean.distance ?: 0.0) {
                    // For example, 1234.5 becomes 1.2345, rounds to 1.23 and shows "1.23km". 2000
                    // shows "2km" once trailing zeros are stripped. 999.9 truncates to "999m", and
                    // a null distance shows "0m".
                    if (this >= 1000) {
                        val distanceToKM = BigDecimal(this / 1000)
                        distanceToKM.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "km"
                    } else {
                        return@with "${this.toInt()}m"
                    }
                })
    }

}
