/*
 * Responds to a new list of work orders by resetting the screen to its order-picking state and
 * rebuilding the order list from scratch. The popup is dismissed first, then the fixed views are
 * set, then at most three rows are inflated. Each row is filled from one order and given two click
 * listeners bound to that order. Whether a fourth order exists decides the "more" text, and the
 * trip layout is hidden last. The time-or-distance text of each row depends on whether timeRadio
 * is checked when the list arrives, so toggling it has no effect on rows already built.
 */
package app.attendance.businessTrip.flowUp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.OAWorkOrderBean;
import com.norvivex.slm.bean.WorkOrderType;
import com.norvivex.slm.databinding.FragmentAttendanceBusinessTripBinding;
import com.norvivex.slm.databinding.ItemAttendanceWorkOrderBinding;
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ext.CommonExtKt;
import app.model.enums.DateTimePattern;

/**
 * Rebuilds the order list each time the observed list changes. It also resets the screen: the
 * filter and clock-in view are shown, clock-in is disabled with a hint, and the slider is
 * disabled. The daily view and new-attendance card are hidden, the slider card is shown, and the
 * trip layout is hidden. A null binding at any step ends in a throw after Intrinsics.throwUninitializedPropertyAccessException names
 * the field.
 */
public final class WorkOrderListObserver implements Observer<List<? extends OAWorkOrderBean>> {
    /**
     * Owner of the screen. Its binding is re-read at each step, and requireContext() supplies the
     * inflater context, so the fragment must be attached to a context whenever a list arrives.
     */
    public final AttendanceFlowUpBusinessTripFragment fragment;


    /**
     * Stores the fragment without checking it; onChanged checks it on each call.
     */
    public WorkOrderListObserver(AttendanceFlowUpBusinessTripFragment attendanceFlowUpBusinessTripFragment) {
        this.fragment = attendanceFlowUpBusinessTripFragment;
    }

    /**
     * The list must not be null. An empty list removes all rows, hides the "more" text and still
     * applies every reset step.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<? extends OAWorkOrderBean> list) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The popup is dismissed before the list's null check, so it closes even when that check
        // throws.
        this.fragment.dismissPopup();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding = this.fragment.binding;
        if (fragmentAttendanceBusinessTripBinding != null) {
            View view = fragmentAttendanceBusinessTripBinding.filterLayout;
            Intrinsics.checkNotNullExpressionValue(view, "binding.llFilter");
            view.setVisibility(View.VISIBLE);
            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding2 = this.fragment.binding;
            if (fragmentAttendanceBusinessTripBinding2 != null) {
                View view2 = fragmentAttendanceBusinessTripBinding2.attendanceClockIn;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.attendanceClockIn");
                view2.setVisibility(View.VISIBLE);
                FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding3 = this.fragment.binding;
                if (fragmentAttendanceBusinessTripBinding3 != null) {
                    // Clock-in is turned off and given the disabled hint text; nothing in this
                    // method turns it back on.
                    fragmentAttendanceBusinessTripBinding3.attendanceClockIn.setClockEnabled(false);
                    FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding4 = this.fragment.binding;
                    if (fragmentAttendanceBusinessTripBinding4 != null) {
                        fragmentAttendanceBusinessTripBinding4.attendanceClockIn.setClockDisEnabledText(CommonExtKt.getStringRes(R.string.view_attendance_flow_up_clock_in_unable_hint));
                        FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding5 = this.fragment.binding;
                        if (fragmentAttendanceBusinessTripBinding5 != null) {
                            // The slider's left side is disabled here, while the slider card
                            // itself is shown further down.
                            fragmentAttendanceBusinessTripBinding5.attendanceSlider.setLeftDisable();
                            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding6 = this.fragment.binding;
                            if (fragmentAttendanceBusinessTripBinding6 != null) {
                                View view3 = fragmentAttendanceBusinessTripBinding6.advSignInOrOut;
                                Intrinsics.checkNotNullExpressionValue(view3, "binding.advSignInOrOut");
                                view3.setVisibility(View.GONE);
                                FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding7 = this.fragment.binding;
                                if (fragmentAttendanceBusinessTripBinding7 != null) {
                                    View view4 = fragmentAttendanceBusinessTripBinding7.attendanceSliderCard;
                                    Intrinsics.checkNotNullExpressionValue(view4, "binding.cardAttendanceSlider");
                                    view4.setVisibility(View.VISIBLE);
                                    FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding8 = this.fragment.binding;
                                    if (fragmentAttendanceBusinessTripBinding8 != null) {
                                        View view5 = fragmentAttendanceBusinessTripBinding8.newAttendanceCard;
                                        Intrinsics.checkNotNullExpressionValue(view5, "binding.cardNewAttendance");
                                        view5.setVisibility(View.GONE);
                                        FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding9 = this.fragment.binding;
                                        if (fragmentAttendanceBusinessTripBinding9 != null) {
                                            // Old rows are removed first, so each call shows only
                                            // the rows for the new list rather than adding to the
                                            // rows of earlier calls.
                                            fragmentAttendanceBusinessTripBinding9.orderLayout.removeAllViews();
                                            Iterator it = list.iterator();
                                            int index = 0;
                                            boolean hasMore;
                                            // at most three orders are listed; the rest is reached through "more"
                                            while (true) {
                                                if (!it.hasNext()) {
                                                    hasMore = false;
                                                    break;
                                                }
                                                // nextIndex is computed before the limit test, but
                                                // it is stored into index only after a row has been
                                                // added, so index counts the rows actually added.
                                                int nextIndex = index + 1;
                                                // The item is taken before the limit test. With five
                                                // orders, the fourth is read, found at index 3, and
                                                // ends the loop with hasMore true without being
                                                // shown. With exactly three orders, hasNext fails
                                                // after the third row and hasMore stays false.
                                                OAWorkOrderBean oAWorkOrderBean = (OAWorkOrderBean) it.next();
                                                if (index >= 3) {
                                                    hasMore = true;
                                                    break;
                                                }
                                                // Each row is inflated without a parent and is
                                                // attached to orderLayout only after its texts and
                                                // listeners are set.
                                                ItemAttendanceWorkOrderBinding orderItemBinding = ItemAttendanceWorkOrderBinding.inflate(LayoutInflater.from(this.fragment.requireContext()));
                                                Intrinsics.checkNotNullExpressionValue(orderItemBinding, "inflate(LayoutInflater.from(requireContext()))");
                                                orderItemBinding.targetAddressText.setText(oAWorkOrderBean.getCustomerName());
                                                orderItemBinding.processStateLabel.setText(oAWorkOrderBean.getStatus());
                                                TextView textView = orderItemBinding.serviceTypeText;
                                                // An order type that flowUpCodeOf cannot map gives a
                                                // null label, which clears the service-type text.
                                                WorkOrderType flowUpCodeOf = WorkOrderType.Companion.flowUpCodeOf(oAWorkOrderBean.getOrderType());
                                                textView.setText(flowUpCodeOf == null ? null : flowUpCodeOf.getLabel());
                                                Long createTime = oAWorkOrderBean.getCreateTime();
                                                // The creation time is formatted with the YMD
                                                // pattern; a null time leaves format null.
                                                String format = createTime == null ? null : CommonExtKt.formatTime(createTime, DateTimePattern.YMD);
                                                Double distance = oAWorkOrderBean.getDistance();
                                                String distanceStr;
                                                // A null or negative distance shows nothing. From
                                                // 1000 up, the distance is shown in km, rounded
                                                // half-up to two places with trailing zeros
                                                // dropped. For example, 1234 gives 1.23km and 1500
                                                // gives 1.5km. Below 1000 it is cut to whole metres,
                                                // so 999.9 gives 999m.
                                                if (distance == null || distance.doubleValue() < 0.0d) {
                                                    distanceStr = null;
                                                } else if (distance.doubleValue() >= 1000.0d) {
                                                    // Rounding applies to the exact binary value of the
                                                    // double quotient, and stripTrailingZeros with
                                                    // toPlainString keeps the output short and plain.
                                                    // For example, 2000 gives 2.00, which prints as 2km;
                                                    // 1999 rounds up to 2km; 1005 gives 1.00499…, which
                                                    // rounds to 1km.
                                                    distanceStr = new BigDecimal(distance.doubleValue() / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "km";
                                                } else {
                                                    // The cast truncates toward zero, so any value from
                                                    // 0 up to just below 1 gives 0m.
                                                    distanceStr = new StringBuilder().append((int) distance.doubleValue()).append('m').toString();
                                                }
                                                FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding10 = this.fragment.binding;
                                                if (fragmentAttendanceBusinessTripBinding10 != null) {
                                                    String text;
                                                    // When timeRadio is checked, the row shows the
                                                    // creation date joined with a label through
                                                    // Intrinsics.stringPlus; format is null here when
                                                    // createTime is null. Otherwise the row shows the
                                                    // distance text, or an empty string when no distance
                                                    // is known.
                                                    if (fragmentAttendanceBusinessTripBinding10.timeRadio.isChecked()) {
                                                        text = format == null ? "" : Intrinsics.stringPlus(format, this.fragment.getString(R.string.attendance_work_order_create));
                                                    } else if (distanceStr == null || distanceStr.length() == 0) {
                                                        text = "";
                                                    } else {
                                                        // distanceStr fills the format argument of the
                                                        // distance string resource.
                                                        text = this.fragment.getString(R.string.attendance_scope_out_clock_in_distance, distanceStr);
                                                    }
                                                    orderItemBinding.timeOrDistanceText.setText(text);
                                                    // Both listeners hold the order this row was built
                                                    // from, so a click on the row or on its clock-in
                                                    // text acts on that order.
                                                    orderItemBinding.shadowLayout.setOnClickListener(new OrderDetailClickListener(this.fragment, oAWorkOrderBean));
                                                    orderItemBinding.clockInText.setOnClickListener(new FlowUpConfirmClickListener(this.fragment, oAWorkOrderBean));
                                                    FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding11 = this.fragment.binding;
                                                    if (fragmentAttendanceBusinessTripBinding11 != null) {
                                                        // index advances only here, after the row's root is
                                                        // added, so exactly index rows are in orderLayout
                                                        // when the loop ends.
                                                        fragmentAttendanceBusinessTripBinding11.orderLayout.addView(orderItemBinding.rootLayout);
                                                        index = nextIndex;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding12 = this.fragment.binding;
                                            if (fragmentAttendanceBusinessTripBinding12 != null) {
                                                View view6 = fragmentAttendanceBusinessTripBinding12.moreOrderText;
                                                Intrinsics.checkNotNullExpressionValue(view6, "binding.tvMoreOrder");
                                                // Shown only when the loop stopped at a fourth
                                                // order; a list of three or fewer hides it.
                                                view6.setVisibility(hasMore ? View.VISIBLE : View.GONE);
                                                FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding13 = this.fragment.binding;
                                                if (fragmentAttendanceBusinessTripBinding13 != null) {
                                                    View view7 = fragmentAttendanceBusinessTripBinding13.tripLayout;
                                                    Intrinsics.checkNotNullExpressionValue(view7, "binding.llTrip");
                                                    // The trip layout is hidden last, after the rows are
                                                    // built; nothing in this method shows it again.
                                                    view7.setVisibility(View.GONE);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
