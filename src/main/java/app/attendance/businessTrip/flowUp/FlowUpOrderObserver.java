/*
 * Observes the currently selected business-trip work order and rebuilds the fragment's order area
 * to match it. A null value means nothing is selected: the filter bar is shown and clock-in is
 * disabled. A non-null order hides the filter bar and enables clock-in. It also fills the
 * fragment's reusable item binding with that order's data and rewires its click listeners for that
 * order. Finally it places the item in the order container and asks the view model for the order's
 * clock-ins. All state lives in the fragment's binding, itemBinding and view model, so both
 * bindings must be set before the first emission.
 */
package app.attendance.businessTrip.flowUp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.AddressBean;
import com.norvivex.slm.bean.OAWorkOrderBean;
import com.norvivex.slm.bean.WorkOrderType;
import com.norvivex.slm.databinding.FragmentAttendanceBusinessTripBinding;
import com.norvivex.slm.databinding.ItemAttendanceWorkOrderBinding;
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment;
import com.mitara.base.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FlowUpOrderObserver implements Observer {

    /**
     * Fragment whose view bindings and view model every emission reads and writes; the observer
     * keeps no state of its own.
     */
    public final AttendanceFlowUpBusinessTripFragment fragment;

    public FlowUpOrderObserver(AttendanceFlowUpBusinessTripFragment attendanceFlowUpBusinessTripFragment) {
        this.fragment = attendanceFlowUpBusinessTripFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AttendanceFlowUpBusinessTripFragment fragment = this.fragment;
        // The LiveData payload is cast directly, so emissions must be OAWorkOrderBean or null,
        // where null stands for no selected order.
        OAWorkOrderBean oAWorkOrderBean = (OAWorkOrderBean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding = fragment.binding;
        // binding is a late-initialized property; reading it before the fragment assigns it throws
        // instead of returning null.
        if (fragmentAttendanceBusinessTripBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The filter bar is only shown while no work order is selected
        View linearLayout = fragmentAttendanceBusinessTripBinding.llFilter;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llFilter");
        linearLayout.setVisibility(oAWorkOrderBean == null ? View.VISIBLE : View.GONE);
        FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding2 = fragment.binding;
        if (fragmentAttendanceBusinessTripBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clock-in is enabled exactly when an order is present. This mirrors the filter bar, which
        // is visible exactly when no order is present.
        fragmentAttendanceBusinessTripBinding2.attendanceClockIn.setClockEnabled(oAWorkOrderBean != null);
        // With a null order only the filter bar and clock-in state change; whatever llOrder
        // already contains is left as it is.
        if (oAWorkOrderBean != null) {
            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding3 = fragment.binding;
            if (fragmentAttendanceBusinessTripBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The same itemBinding root is re-added on every emission. Android throws if a view
            // that still has a parent is added again, so the container is cleared first to detach
            // the root from any earlier emission.
            fragmentAttendanceBusinessTripBinding3.llOrder.removeAllViews();
            ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding = fragment.itemBinding;
            if (itemAttendanceWorkOrderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                throw null;
            }
            itemAttendanceWorkOrderBinding.tvOutlet.setText(oAWorkOrderBean.getCustomerName());
            itemAttendanceWorkOrderBinding.tvStatus.setText(oAWorkOrderBean.getStatus());
            TextView textView = itemAttendanceWorkOrderBinding.tvType;
            // The raw order type is mapped through flowUpCodeOf. When no type matches, null is
            // passed to setText, which leaves the type label empty instead of failing.
            WorkOrderType workOrderType = WorkOrderType.Companion.flowUpCodeOf(oAWorkOrderBean.getOrderType());
            textView.setText(workOrderType == null ? null : workOrderType.getLabel());
            View textView2 = itemAttendanceWorkOrderBinding.rstCurrentLocation;
            Intrinsics.checkNotNullExpressionValue(textView2, "rstCurrentLocation");
            textView2.setVisibility(View.VISIBLE);
            TextView textView3 = itemAttendanceWorkOrderBinding.rstCurrentLocation;
            AddressBean address = oAWorkOrderBean.getAddress();
            // Remains null when the order has no address, so setText below clears any address left
            // from a previously shown order.
            String str = null;
            if (address != null) {
                // Full address: province + city + district + street address
                StringBuilder sb = new StringBuilder();
                String province = address.getProvince();
                // Each missing part becomes an empty string so "null" never appears, and parts are
                // joined without separators. For example, province "P", city null, district "D"
                // and address "A" gives "PDA".
                if (province == null) {
                    province = "";
                }
                StringBuilder o02 = sb.append(province);
                String city = address.getCity();
                if (city == null) {
                    city = "";
                }
                StringBuilder o03 = o02.append(city);
                String district = address.getDistrict();
                if (district == null) {
                    district = "";
                }
                StringBuilder o04 = o03.append(district);
                String address2 = address.getAddress();
                str = o04.append(address2 != null ? address2 : "").toString();
            }
            textView3.setText(str);
            View imageView = itemAttendanceWorkOrderBinding.ivClockIn;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivClockIn");
            // In this selected-order view the clock-in icon and the time/distance text are hidden
            // and the selection arrow is shown. Because the item binding is shared, these
            // visibilities are set explicitly on every emission.
            imageView.setVisibility(View.GONE);
            View textView4 = itemAttendanceWorkOrderBinding.tvTimeOrDistance;
            Intrinsics.checkNotNullExpressionValue(textView4, "tvTimeOrDistance");
            textView4.setVisibility(View.GONE);
            View imageView2 = itemAttendanceWorkOrderBinding.ivSelectedArrow;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivSelectedArrow");
            imageView2.setVisibility(View.VISIBLE);
            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding4 = fragment.binding;
            if (fragmentAttendanceBusinessTripBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragmentAttendanceBusinessTripBinding4.attendanceSlider.setLeft();
            ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding2 = fragment.itemBinding;
            if (itemAttendanceWorkOrderBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                throw null;
            }
            // New listeners are created on each emission and capture the current order. Clicking
            // switch or the order form therefore always acts on the order most recently shown, not
            // one from an earlier emission.
            itemAttendanceWorkOrderBinding2.tvPunchOut.setOnClickListener(new SwitchOrderClickListener(fragment, oAWorkOrderBean));
            ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding3 = fragment.itemBinding;
            if (itemAttendanceWorkOrderBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                throw null;
            }
            itemAttendanceWorkOrderBinding3.moreChoose.setOnClickListener(new OrderFormClickListener(fragment, oAWorkOrderBean));
            ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding4 = fragment.itemBinding;
            if (itemAttendanceWorkOrderBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                throw null;
            }
            // The location listener receives only the fragment, not the order, unlike the two
            // listeners above.
            itemAttendanceWorkOrderBinding4.rstCurrentLocation.setOnClickListener(new OrderLocationClickListener(fragment));
            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding5 = fragment.binding;
            if (fragmentAttendanceBusinessTripBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout linearLayout2 = fragmentAttendanceBusinessTripBinding5.llOrder;
            ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding5 = fragment.itemBinding;
            if (itemAttendanceWorkOrderBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                throw null;
            }
            // The item root is attached only after all of its fields and listeners are set. The
            // extra "more orders" entry is then hidden, since a single chosen order is displayed.
            linearLayout2.addView(itemAttendanceWorkOrderBinding5.getRoot());
            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding6 = fragment.binding;
            if (fragmentAttendanceBusinessTripBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View textView5 = fragmentAttendanceBusinessTripBinding6.tvMoreOrder;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvMoreOrder");
            textView5.setVisibility(View.GONE);
            // After the row is built, the fragment's lazyLoad runs and the view model is asked for
            // clock-ins belonging to this specific order.
            fragment.lazyLoad();
            fragment.getViewModel().getClockInsByWorkOrder(oAWorkOrderBean);
        }
    }
}
