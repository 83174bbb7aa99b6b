/*
 * Handles a compound button toggle by writing the negated checked flag into the view model's
 * location filter. Checking also makes the button bold and reloads work orders; unchecking only
 * restores the normal typeface, without a reload.
 */
package app.attendance.businessTrip.workOrder;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment;

import kotlin.jvm.internal.Intrinsics;

// Stores the inverted checked state in the view model; a checked button turns bold and triggers a reload
public final class WorkOrderInvertedToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final AttendanceWorkOrderBusinessTripFragment fragment;

    public WorkOrderInvertedToggleListener(AttendanceWorkOrderBusinessTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AttendanceWorkOrderBusinessTripFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Negated, so checking stores false and unchecking stores true; the reload below only
        // happens on check and therefore always runs with the filter set to false.
        fragment.getViewModel().setLocationFilter(!isChecked);
        if (isChecked) {
            compoundButton.setTypeface(Typeface.DEFAULT_BOLD);
            fragment.getViewModel().getWorkOrders();
        } else {
            compoundButton.setTypeface(Typeface.DEFAULT);
        }
    }
}
