/*
 * Reacts to a compound button being toggled by storing the checked state as the view model's
 * location filter, bolding the button's text while checked and asking the view model for work
 * orders only when the filter is switched on.
 */
package app.attendance.businessTrip.flowUp;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedTypefaceListener implements CompoundButton.OnCheckedChangeListener {

    public final AttendanceFlowUpBusinessTripFragment fragment;

    public CheckedTypefaceListener(AttendanceFlowUpBusinessTripFragment attendanceFlowUpBusinessTripFragment) {
        this.fragment = attendanceFlowUpBusinessTripFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AttendanceFlowUpBusinessTripFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().setLocationFilter(z);
        // The work-order request only happens on the transition to checked; unchecking just
        // restores the normal typeface, and this listener issues no reload then.
        if (z) {
            compoundButton.setTypeface(Typeface.DEFAULT_BOLD);
            fragment.getViewModel().getWorkOrders();
        } else {
            compoundButton.setTypeface(Typeface.DEFAULT);
        }
    }
}
