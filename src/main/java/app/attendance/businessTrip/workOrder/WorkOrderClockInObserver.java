/*
 * Rebuilds the clock-in area of the business-trip screen each time a clock-in value is emitted.
 * Card visibility comes first: the slider card hides only for an end-of-journey event while a work
 * order is selected, and the new-attendance card and clock-in view follow from the slider's
 * visibility. The event then picks the slider side and the clock-in title, the fragment redraws
 * its trip view, and the daily record view is filled from the view model's current clock-in, not
 * the emitted one. Any read of binding or itemBinding throws if that field is not set yet; the
 * popup is dismissed last.
 */
package app.attendance.businessTrip.workOrder;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.AddressBean;
import com.norvivex.slm.bean.ClockInBean;
import com.norvivex.slm.bean.FileBean;
import com.norvivex.slm.bean.OAWorkOrderBean;
import com.norvivex.slm.databinding.FragmentAttendanceBusinessTripBinding;
import com.norvivex.slm.databinding.ItemAttendanceWorkOrderBinding;
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment;
import com.norvivex.slm.view.attendance.daily.AttendanceDailyView;

import app.model.enums.AttendanceEvent;
import app.model.enums.AttendanceScope;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Updates the clock-in cards, slider, clock-in title and the latest clock-in record for the observed clock-in
public final class WorkOrderClockInObserver implements Observer {

    public final AttendanceWorkOrderBusinessTripFragment fragment;

    public WorkOrderClockInObserver(AttendanceWorkOrderBusinessTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AttendanceWorkOrderBusinessTripFragment fragment = this.fragment;
        ClockInBean clockInBean = (ClockInBean) obj;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentAttendanceBusinessTripBinding binding = fragment.binding;
        // Only assigned inside the daily record block below; it stays null when no address is
        // found there.
        String addressText = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = binding.cardAttendanceSlider;
        Intrinsics.checkNotNullExpressionValue(view, "binding.cardAttendanceSlider");

        // A null clock-in yields a null event here, and the same null handling is repeated for
        // event2 below.
        String event = clockInBean == null ? null : clockInBean.getEvent();
        // Starts as END_JOURNEY for the visibility check and the branch comparison below, but is
        // later reused as the loop variable of the event lookup, so it no longer holds END_JOURNEY
        // after that loop.
        AttendanceEvent attendanceEvent = AttendanceEvent.END_JOURNEY;
        // The slider is hidden only when both hold: the event equals END_JOURNEY and a work order
        // is selected. For example, END_JOURNEY with no work order still shows the slider, and any
        // other event shows it regardless of the work order.
        boolean z = !Intrinsics.areEqual(event, attendanceEvent.getEvent()) || fragment.getViewModel().getWorkOrder().getValue() == null;
        view.setVisibility(z ? View.VISIBLE : View.GONE);

        FragmentAttendanceBusinessTripBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view2 = binding2.cardNewAttendance;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.cardNewAttendance");
        FragmentAttendanceBusinessTripBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view3 = binding3.cardAttendanceSlider;
        Intrinsics.checkNotNullExpressionValue(view3, "binding.cardAttendanceSlider");
        // The XOR with true negates, so the new-attendance card is visible exactly when the slider
        // card is not. It reads the visibility set just above, so that assignment must run first.
        view2.setVisibility((view3.getVisibility() == View.VISIBLE) ^ true ? View.VISIBLE : View.GONE);

        FragmentAttendanceBusinessTripBinding binding4 = fragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view4 = binding4.attendanceClockIn;
        Intrinsics.checkNotNullExpressionValue(view4, "binding.attendanceClockIn");
        FragmentAttendanceBusinessTripBinding binding5 = fragment.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view5 = binding5.cardAttendanceSlider;
        Intrinsics.checkNotNullExpressionValue(view5, "binding.cardAttendanceSlider");
        // The clock-in view copies the slider card's visibility, so the two are shown or hidden
        // together and the new-attendance card takes their place otherwise.
        view4.setVisibility(view5.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding = fragment.itemBinding;
        if (itemAttendanceWorkOrderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
            throw null;
        }

        // Shows the reselect text when there is no clock-in or no selected work order, and the
        // switch text when both are present.
        itemAttendanceWorkOrderBinding.clockInText.setText(fragment.getString(
                (clockInBean == null || fragment.getViewModel().getWorkOrder().getValue() == null) ? R.string.attendance_work_order_reselect : R.string.attendance_work_order_switch));
        ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding2 = fragment.itemBinding;
        if (itemAttendanceWorkOrderBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
            throw null;
        }
        Group group = itemAttendanceWorkOrderBinding2.gpToClockIn;
        Intrinsics.checkNotNullExpressionValue(group, "selectedWorkOrderItemVB.gpToClockIn");
        // Defaults for every emission: the to-clock-in group visible and its icon hidden; only the
        // END_JOURNEY branch below can hide the group again.
        group.setVisibility(View.VISIBLE);
        ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding3 = fragment.itemBinding;
        if (itemAttendanceWorkOrderBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
            throw null;
        }
        View view6 = itemAttendanceWorkOrderBinding3.ivClockIn;
        Intrinsics.checkNotNullExpressionValue(view6, "selectedWorkOrderItemVB.ivClockIn");
        view6.setVisibility(View.GONE);

        String event2 = clockInBean == null ? null : clockInBean.getEvent();
        // BEGIN_JOURNEY and SIGN_OUT both move the slider right with a sign-in title, SIGN_IN
        // moves it right with a sign-out title, END_JOURNEY moves it left with a sign-in title,
        // and an event matching none of them only sets the sign-in title and leaves the slider
        // where it was.
        if (Intrinsics.areEqual(event2, AttendanceEvent.BEGIN_JOURNEY.getEvent())) {
            FragmentAttendanceBusinessTripBinding binding8 = fragment.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding8.attendanceSlider.setRight();
            FragmentAttendanceBusinessTripBinding binding9 = fragment.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string = fragment.getString(R.string.view_attendance_sign_in);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.view_attendance_sign_in)");
            binding9.attendanceClockIn.setTitle(string);
        } else if (Intrinsics.areEqual(event2, AttendanceEvent.SIGN_IN.getEvent())) {
            FragmentAttendanceBusinessTripBinding binding10 = fragment.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding10.attendanceSlider.setRight();
            FragmentAttendanceBusinessTripBinding binding11 = fragment.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string2 = fragment.getString(R.string.view_attendance_sign_out);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.view_attendance_sign_out)");
            binding11.attendanceClockIn.setTitle(string2);
        } else if (Intrinsics.areEqual(event2, AttendanceEvent.SIGN_OUT.getEvent())) {
            FragmentAttendanceBusinessTripBinding binding12 = fragment.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding12.attendanceSlider.setRight();
            FragmentAttendanceBusinessTripBinding binding13 = fragment.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string3 = fragment.getString(R.string.view_attendance_sign_in);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.view_attendance_sign_in)");
            binding13.attendanceClockIn.setTitle(string3);
        } else if (Intrinsics.areEqual(event2, attendanceEvent.getEvent())) {
            FragmentAttendanceBusinessTripBinding binding14 = fragment.binding;
            if (binding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding14.attendanceSlider.setLeft();
            FragmentAttendanceBusinessTripBinding binding15 = fragment.binding;
            if (binding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string4 = fragment.getString(R.string.view_attendance_sign_in);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.view_attendance_sign_in)");
            binding15.attendanceClockIn.setTitle(string4);
            ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding4 = fragment.itemBinding;
            if (itemAttendanceWorkOrderBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                throw null;
            }
            Group group2 = itemAttendanceWorkOrderBinding4.gpToClockIn;
            Intrinsics.checkNotNullExpressionValue(group2, "selectedWorkOrderItemVB.gpToClockIn");
            // After an END_JOURNEY event the to-clock-in group stays visible only when no work
            // order is selected, overriding the default set above.
            group2.setVisibility(fragment.getViewModel().getWorkOrder().getValue() == null ? View.VISIBLE : View.GONE);
        } else {
            FragmentAttendanceBusinessTripBinding binding16 = fragment.binding;
            if (binding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string5 = fragment.getString(R.string.view_attendance_sign_in);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.view_attendance_sign_in)");
            binding16.attendanceClockIn.setTitle(string5);
        }

        // Receives the emitted clock-in, which may be null, before the daily record view is
        // updated.
        fragment.updateTripView(clockInBean);
        FragmentAttendanceBusinessTripBinding binding17 = fragment.binding;
        if (binding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AttendanceDailyView attendanceDailyView = binding17.advSignInOrOut;
        Intrinsics.checkNotNullExpressionValue(attendanceDailyView, "binding.advSignInOrOut");
        // The record view needs both a current clock-in in the view model and a selected work
        // order; missing either hides it.
        attendanceDailyView.setVisibility(fragment.getViewModel().getClockIn().getValue() == null || fragment.getViewModel().getWorkOrder().getValue() == null ? View.GONE : View.VISIBLE);

        // Read from the view model, not from the emitted clockInBean; the record view is only
        // filled when this value is non-null.
        ClockInBean clockInBean2 = fragment.getViewModel().getClockIn().getValue();
        if (clockInBean2 != null) {
            FragmentAttendanceBusinessTripBinding binding18 = fragment.binding;
            if (binding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AttendanceDailyView attendanceDailyView2 = binding18.advSignInOrOut;
            attendanceDailyView2.setCanUpdate(true);
            String event3 = clockInBean2.getEvent();
            // A clock-in whose event is null throws here instead of reaching the CLOCK_IN
            // fallback.
            Intrinsics.checkNotNull(event3);
            Intrinsics.checkNotNullParameter(event3, "event");
            // Linear search over AttendanceEvent constants for the one whose event string equals
            // event3; the first match wins, and attendanceEvent ends as null if none matches.
            AttendanceEvent[] attendanceEventArr = AttendanceEvent.values();
            int length = attendanceEventArr.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    attendanceEvent = null;
                    break;
                }
                attendanceEvent = attendanceEventArr[i2];
                if (Intrinsics.areEqual(event3, attendanceEvent.getEvent())) {
                    break;
                }
                i2++;
            }
            // An unknown event string is labelled as CLOCK_IN instead of failing.
            AttendanceEvent attendanceEvent2 = attendanceEvent != null ? attendanceEvent : AttendanceEvent.CLOCK_IN;
            attendanceDailyView2.setLabel(fragment.getString(attendanceEvent2.getText()));
            attendanceDailyView2.setTime(clockInBean2.getClockingInTime());
            List<FileBean> files = clockInBean2.getFiles();
            FileBean firstFile;
            String url;
            // The photo URL comes from the first attached file; a null or empty file list passes a
            // null URL.
            if (files != null && (firstFile = CollectionsKt.firstOrNull(files)) != null) {
                url = firstFile.getUrl();
            } else {
                url = null;
            }
            attendanceDailyView2.setLocationPhotoUrl(url);
            // In-scope clock-ins show the work order's address, others the address where the clock-in happened
            if (Intrinsics.areEqual(clockInBean2.getScopeType(), AttendanceScope.SCOPE_IN.getType())) {
                // If the selected work order or its address is null, addressText stays null and
                // setAddress receives null.
                OAWorkOrderBean workOrder = fragment.getViewModel().getWorkOrder().getValue();
                if (workOrder != null) {
                    AddressBean workOrderAddress = workOrder.getAddress();
                    if (workOrderAddress != null) {
                        addressText = workOrderAddress.getAddress();
                    }
                }
            } else {
                AddressBean currentAddress = clockInBean2.getCurrentAddress();
                if (currentAddress != null) {
                    addressText = currentAddress.getAddress();
                }
            }
            attendanceDailyView2.setAddress(addressText);
            attendanceDailyView2.setCanUpdate(true);
            // A photo can only be added within five minutes of clocking in and only while none is attached
            boolean canAddPhoto = true;
            Long clockingInTime = clockInBean2.getClockingInTime();
            // A clock-in without a clocking-in time throws here, before the photo window is
            // checked.
            Intrinsics.checkNotNull(clockingInTime);
            // Elapsed whole minutes, truncated by integer division: a clock-in 5 min 59 s ago
            // gives 359000 ms, /1000 = 359 s, /60 = 5, so it is still within the window; at 6 min
            // it gives 6 and the photo is refused. A clocking-in time in the future gives a
            // negative value and also passes.
            if ((System.currentTimeMillis() - clockingInTime) / 1000 / 60 <= 5L) {
                Collection<FileBean> files2 = clockInBean2.getFiles();
                // Inside the window a non-empty file list refuses another photo, while a null or
                // empty list leaves it allowed.
                if (files2 != null && !files2.isEmpty()) {
                    canAddPhoto = false;
                }
            } else {
                canAddPhoto = false;
            }
            attendanceDailyView2.setCanAddPhoto(canAddPhoto);
        }

        // Runs on every emission, after all card, slider and record updates.
        fragment.dismissPopup();
    }
}
