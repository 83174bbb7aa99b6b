/*
 * Shows the work order chosen in the business-trip attendance fragment, or returns the screen to
 * its filter state when the selection is cleared. A null value shows the filter bar and disables
 * clock-in. A non-null value fills the fragment's single shared item binding, attaches its click
 * listeners and makes it the only child of the order container. It then calls lazyLoad and asks
 * the view model for the clock-ins of that order.
 */
package app.attendance.businessTrip.workOrder;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.OAWorkOrderBean;
import com.norvivex.slm.bean.WorkOrderType;
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment;
import com.mitara.base.fragment.BaseFragment;

/**
 * 工单选中后工单信息显示
 */
public final class SelectedWorkOrderObserver implements Observer<OAWorkOrderBean> {
    /**
     * Every binding this observer writes to belongs to this fragment, so the fragment's views must
     * exist when onChanged runs.
     */
    public final AttendanceWorkOrderBusinessTripFragment fragment;

    public SelectedWorkOrderObserver(AttendanceWorkOrderBusinessTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(OAWorkOrderBean orderBean) {
        // The filter bar and the clock-in control switch together: the filter shows only when
        // nothing is selected, and clocking in is enabled only when an order is selected.
        fragment.binding.llFilter.setVisibility(orderBean == null ? View.VISIBLE : View.GONE);
        fragment.binding.attendanceClockIn.setClockEnabled(orderBean != null);

        if (orderBean != null) {
            // 移除之前订单
            fragment.binding.orderLayout.removeAllViews();

            // The same itemBinding is reused for every selection, so each field is overwritten
            // here rather than built in a fresh view.
            fragment.itemBinding.targetAddressText.setText(orderBean.getCustomerName());

            fragment.itemBinding.processStateLabel.setText(orderBean.getStatus());

            // An order type code that workOrderCodeOf cannot match gives null, which leaves the
            // service type text empty.
            WorkOrderType orderType = WorkOrderType.Companion.workOrderCodeOf(orderBean.getOrderType());
            fragment.itemBinding.serviceTypeText.setText(orderType == null ? null : orderType.getLabel());

            fragment.itemBinding.rstCurrentLocation.setVisibility(View.VISIBLE);
            // Null address parts are treated as empty strings and joined with no separator, so a
            // province "A" and a district "C" with no city give "AC". A missing address object
            // leaves the text null.
            fragment.itemBinding.rstCurrentLocation.setText(orderBean.getAddress() == null ? null :
                    (orderBean.getAddress().getProvince() == null ? "" : orderBean.getAddress().getProvince()) +
                            (orderBean.getAddress().getCity() == null ? "" : orderBean.getAddress().getCity()) +
                            (orderBean.getAddress().getDistrict() == null ? "" : orderBean.getAddress().getDistrict()) +
                            (orderBean.getAddress().getAddress() == null ? "" : orderBean.getAddress().getAddress()));

            // Time/distance and the clock icon are hidden because they are list-mode details; the
            // arrow marks the card as the selected order.
            fragment.itemBinding.ivClockIn.setVisibility(View.GONE);
            fragment.itemBinding.tvTimeOrDistance.setVisibility(View.GONE);
            fragment.itemBinding.ivSelectedArrow.setVisibility(View.VISIBLE);

            fragment.binding.attendanceSlider.setLeft();
            fragment.itemBinding.clockInText.setOnClickListener(new WorkOrderSwitchClickListener(fragment, orderBean));
            fragment.itemBinding.shadowLayout.setOnClickListener(new WorkOrderFormClickListener(fragment, orderBean));
            fragment.itemBinding.rstCurrentLocation.setOnClickListener(new WorkOrderLocationClickListener(fragment));

            // The shared root view is added only after removeAllViews, which detaches it from this
            // container if a previous selection put it there, so the same view is never added
            // twice.
            fragment.binding.orderLayout.addView(fragment.itemBinding.rootLayout);

            // 之前的点击更多工单去掉
            fragment.binding.tvMoreOrder.setVisibility(View.GONE);

            // lazyLoad runs before the clock-in query for the chosen order.
            fragment.lazyLoad();
            fragment.getViewModel().getClockInsByWorkOrder(orderBean);
        }
    }
}
