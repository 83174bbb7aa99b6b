/*
 * Handles a compound button toggle by copying its checked flag into the view model's location
 * filter and switching the button's typeface. Only the checked direction asks the view model to
 * fetch work orders again, so unchecking changes the filter without a reload.
 */
package app.attendance.businessTrip.workOrder;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment;

import kotlin.jvm.internal.Intrinsics;

// Stores the checked state in the view model; a checked button turns bold and triggers a reload
public final class WorkOrderBoldToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final AttendanceWorkOrderBusinessTripFragment fragment;

    public WorkOrderBoldToggleListener(AttendanceWorkOrderBusinessTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AttendanceWorkOrderBusinessTripFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Set before the reload below, so getWorkOrders() runs with the new filter value;
        // unchecking stores false and nothing is fetched.
        fragment.getViewModel().setLocationFilter(isChecked);
        if (isChecked) {
            compoundButton.setTypeface(Typeface.DEFAULT_BOLD);
            fragment.getViewModel().getWorkOrders();
        } else {
            compoundButton.setTypeface(Typeface.DEFAULT);
        }
    }
}
