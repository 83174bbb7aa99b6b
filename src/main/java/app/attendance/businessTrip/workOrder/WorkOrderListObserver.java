/*
 * Rebuilds the work-order list in the business-trip attendance fragment whenever a new list
 * arrives. It returns the screen to list mode, shows at most three orders and shows the "more"
 * link only when a fourth exists. Each card shows the order's creation date or its distance,
 * depending on the time radio, and gets its own click listeners for the card and its clock-in
 * text.
 */
package app.attendance.businessTrip.workOrder;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.OAWorkOrderBean;
import com.norvivex.slm.bean.WorkOrderType;
import com.norvivex.slm.databinding.ItemAttendanceWorkOrderBinding;
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment;

import java.math.BigDecimal;
import java.util.List;

import app.ext.CommonExtKt;
import app.model.enums.DateTimePattern;

/**
 * 工单列表返回处理
 */
public final class WorkOrderListObserver implements Observer<List<OAWorkOrderBean>> {
    public final AttendanceWorkOrderBusinessTripFragment fragment;

    public WorkOrderListObserver(AttendanceWorkOrderBusinessTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<OAWorkOrderBean> list) {
        fragment.dismissPopup();
        fragment.binding.llFilter.setVisibility(View.VISIBLE);
        fragment.binding.attendanceClockIn.setVisibility(View.VISIBLE);
        // Clock-in stays disabled in list mode until an order is selected.
        fragment.binding.attendanceClockIn.setClockEnabled(false);
        fragment.binding.attendanceSlider.setLeft();
        fragment.binding.advSignInOrOut.setVisibility(View.GONE);
        fragment.binding.cardAttendanceSlider.setVisibility(View.VISIBLE);
        fragment.binding.cardNewAttendance.setVisibility(View.GONE);

        // 移除之前订单
        fragment.binding.orderLayout.removeAllViews();

        // 最多显示3条工单，超出时显示更多
        boolean showMoreOrder = false;
        // The loop stops at the fourth element, so a list of three or fewer never shows "more",
        // and an empty list adds no cards and hides the link.
        int index = 0;
        for (OAWorkOrderBean orderBean : list) {
            if (index >= 3) {
                showMoreOrder = true;
                break;
            }

            // Unlike the selected-order view, each card here gets a newly inflated binding.
            ItemAttendanceWorkOrderBinding itemVB = ItemAttendanceWorkOrderBinding.inflate(LayoutInflater.from(fragment.requireContext()));
            itemVB.targetAddressText.setText(orderBean.getCustomerName());
            itemVB.processStateLabel.setText(orderBean.getStatus());
            WorkOrderType orderType = WorkOrderType.Companion.workOrderCodeOf(orderBean.getOrderType());
            itemVB.serviceTypeText.setText(orderType == null ? null : orderType.getLabel());

            String timeStr = null;
            if (orderBean.getCreateTime() != null) {
                timeStr = CommonExtKt.formatTime(orderBean.getCreateTime(), DateTimePattern.YMD);
            }
            String distanceStr = null;
            // A null or negative distance gives no distance text.
            if (orderBean.getDistance() != null && !(orderBean.getDistance() < 0.0)) {
                if (orderBean.getDistance() >= 1000) {
                    // 1公里及以上时使用公里
                    BigDecimal decimal = new BigDecimal(orderBean.getDistance() / (double) 1000);
                    // Metres become kilometres rounded half-up to two decimals, with trailing
                    // zeros removed: 1234.5 gives 1.23km, 1500 gives 1.5km and 2000 gives 2km.
                    distanceStr = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "km";
                } else {
                    // Below 1000 metres the value is cut to whole metres, so 999.9 gives 999m.
                    distanceStr = (int) orderBean.getDistance().doubleValue() + "m";
                }
            }
            // 按照时间或距离筛选
            String timeOrDistance;
            // Both strings are computed, but the time radio picks which one is shown; a missing
            // value shows an empty string.
            if (fragment.binding.timeRadio.isChecked()) {
                timeOrDistance = timeStr == null ? "" : timeStr + fragment.getString(R.string.attendance_work_order_create);
            } else {
                if (distanceStr == null || distanceStr.length() == 0) {
                    timeOrDistance = "";
                } else {
                    timeOrDistance = fragment.getString(R.string.attendance_scope_out_clock_in_distance, distanceStr);
                }
            }
            itemVB.tvTimeOrDistance.setText(timeOrDistance);

            itemVB.shadowLayout.setOnClickListener(new WorkOrderDetailClickListener(fragment, orderBean));

            itemVB.clockInText.setOnClickListener(new WorkOrderInfoClickListener(fragment, orderBean));

            fragment.binding.orderLayout.addView(itemVB.rootLayout);

            index++;
        }
        // This runs after the loop, so the link reflects whether the break was reached.
        fragment.binding.tvMoreOrder.setVisibility(showMoreOrder ? View.VISIBLE : View.GONE);

        // 出差记录取消
        fragment.binding.llTrip.setVisibility(View.GONE);
    }
}
