/*
 * Turns each new clock-in record into the visible state of the business-trip screen: which cards
 * and controls show, where the slider sits, and what the clock-in view and the selected order item
 * say. The slider card's visibility is decided first, and the new-attendance card and the clock-in
 * view both derive from it, so those three steps must keep their order. A branch on the record's
 * event string then sets the slider and the title, and the fragment refreshes its trip times from
 * the record. The daily view is filled from the view model's own clock-in value and selected
 * order, not from the argument, and the fragment's popup is dismissed last.
 */
package app.attendance.businessTrip.flowUp;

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
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment;
import com.norvivex.slm.view.attendance.AttendanceClockInView;
import com.norvivex.slm.view.attendance.daily.AttendanceDailyView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.model.enums.AttendanceEvent;
import app.model.enums.AttendanceScope;

/**
 * Redraws the business-trip attendance screen each time the observed clock-in record changes.
 * Views are reached through the fragment's binding and itemBinding. When either is null at any
 * step, Intrinsics.throwUninitializedPropertyAccessException is called with the field name and the method then throws, since throw
 * null raises a NullPointerException.
 */
public final class ClockInStateObserver implements Observer<ClockInBean> {
    /**
     * Owner of the screen. Each step reads its binding, itemBinding or view model afresh instead
     * of holding a copy, so a binding that is null at any step is caught at that step.
     */
    public final AttendanceFlowUpBusinessTripFragment fragment;


    /**
     * Stores the fragment without checking it; the null check runs at the start of each onChanged
     * call.
     */
    public ClockInStateObserver(AttendanceFlowUpBusinessTripFragment attendanceFlowUpBusinessTripFragment) {
        this.fragment = attendanceFlowUpBusinessTripFragment;
    }

    /**
     * The record may be null. Every event comparison then uses a null event, and when no
     * AttendanceEvent string equals it, control reaches the last else branch. That branch sets
     * only the sign-in title and leaves the slider where it was.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(ClockInBean clockInBean) {
        // Throws when fragment is null, before any view is touched.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding = this.fragment.binding;
        // Each later step re-reads fragment.binding or fragment.itemBinding and nests the rest of
        // the method in the non-null branch. The throw for this outermost check is the method's
        // last statement, and each inner check's throw follows its own block.
        if (fragmentAttendanceBusinessTripBinding != null) {
            View view = fragmentAttendanceBusinessTripBinding.attendanceSliderCard;
            Intrinsics.checkNotNullExpressionValue(view, "binding.cardAttendanceSlider");
            // The slider card is hidden only when the event matches END_JOURNEY and an order is
            // selected; otherwise it is shown. A null record passes null as the event to the
            // comparison.
            view.setVisibility(Intrinsics.areEqual(clockInBean == null ? null : clockInBean.getEvent(), AttendanceEvent.END_JOURNEY.getEvent()) && this.fragment.getViewModel().getSelectedOrder().getValue() != null ? View.GONE : View.VISIBLE);
            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding2 = this.fragment.binding;
            if (fragmentAttendanceBusinessTripBinding2 != null) {
                View view2 = fragmentAttendanceBusinessTripBinding2.newAttendanceCard;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.cardNewAttendance");
                FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding3 = this.fragment.binding;
                if (fragmentAttendanceBusinessTripBinding3 != null) {
                    View view3 = fragmentAttendanceBusinessTripBinding3.attendanceSliderCard;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.cardAttendanceSlider");
                    // flag starts true and is reused for three results in turn: whether the slider
                    // card is visible, then in the END_JOURNEY branch whether the order item's
                    // group may show, and at the end whether a photo may be added. Any new use
                    // must allow for the value left by the step before.
                    boolean flag = true;
                    // The new-attendance card takes the opposite of the slider card: (visibility
                    // == VISIBLE) ^ true is true when the slider card is not visible. This reads the
                    // visibility set on the line above, so it must stay after that line.
                    view2.setVisibility(view3.getVisibility() == View.VISIBLE ^ true ? View.VISIBLE : View.GONE);
                    FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding4 = this.fragment.binding;
                    if (fragmentAttendanceBusinessTripBinding4 != null) {
                        View view4 = fragmentAttendanceBusinessTripBinding4.attendanceClockIn;
                        Intrinsics.checkNotNullExpressionValue(view4, "binding.attendanceClockIn");
                        FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding5 = this.fragment.binding;
                        if (fragmentAttendanceBusinessTripBinding5 != null) {
                            View view5 = fragmentAttendanceBusinessTripBinding5.attendanceSliderCard;
                            Intrinsics.checkNotNullExpressionValue(view5, "binding.cardAttendanceSlider");
                            // flag becomes false when the slider card is not visible, so the
                            // clock-in view shows exactly when the slider card does. For example,
                            // an END_JOURNEY record with a selected order hides both and shows the
                            // new-attendance card instead.
                            if (view5.getVisibility() != View.VISIBLE) {
                                flag = false;
                            }
                            view4.setVisibility(!flag ? View.GONE : View.VISIBLE);
                            ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding = this.fragment.itemBinding;
                            if (itemAttendanceWorkOrderBinding != null) {
                                // The item's clock-in text is the switch label only when a record
                                // exists and an order is selected. A null record or no selected
                                // order gives the reselect label, whatever the event.
                                itemAttendanceWorkOrderBinding.clockInText.setText(this.fragment.getString(clockInBean != null && this.fragment.getViewModel().getSelectedOrder().getValue() != null ? R.string.attendance_flow_up_switch : R.string.attendance_work_order_reselect));
                                ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding2 = this.fragment.itemBinding;
                                if (itemAttendanceWorkOrderBinding2 != null) {
                                    Group group = itemAttendanceWorkOrderBinding2.clockInGroup;
                                    Intrinsics.checkNotNullExpressionValue(group, "selectedWorkOrderItemVB.gpToClockIn");
                                    // The group is made visible before the event branch below;
                                    // only the END_JOURNEY branch can hide it again on this call.
                                    group.setVisibility(View.VISIBLE);
                                    ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding3 = this.fragment.itemBinding;
                                    if (itemAttendanceWorkOrderBinding3 != null) {
                                        View view6 = itemAttendanceWorkOrderBinding3.clockInIcon;
                                        Intrinsics.checkNotNullExpressionValue(view6, "selectedWorkOrderItemVB.ivClockIn");
                                        view6.setVisibility(View.GONE);
                                        // SIGN_OUT and BEGIN_JOURNEY share one branch. The ternary
                                        // with true evaluates the second comparison only when the
                                        // first fails, so it acts as a logical OR.
                                        if (Intrinsics.areEqual(clockInBean == null ? null : clockInBean.getEvent(), AttendanceEvent.SIGN_OUT.getEvent()) ? true : Intrinsics.areEqual(clockInBean == null ? null : clockInBean.getEvent(), AttendanceEvent.BEGIN_JOURNEY.getEvent())) {
                                            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding6 = this.fragment.binding;
                                            if (fragmentAttendanceBusinessTripBinding6 != null) {
                                                // Same slider call as the SIGN_IN branch. The two
                                                // branches differ only in the title: sign-in here,
                                                // sign-out there.
                                                fragmentAttendanceBusinessTripBinding6.attendanceSlider.setRight();
                                                FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding7 = this.fragment.binding;
                                                if (fragmentAttendanceBusinessTripBinding7 != null) {
                                                    AttendanceClockInView attendanceClockInView = fragmentAttendanceBusinessTripBinding7.attendanceClockIn;
                                                    String string = this.fragment.getString(R.string.view_attendance_sign_in);
                                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.view_attendance_sign_in)");
                                                    attendanceClockInView.setTitle(string);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else if (Intrinsics.areEqual(clockInBean == null ? null : clockInBean.getEvent(), AttendanceEvent.SIGN_IN.getEvent())) {
                                            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding8 = this.fragment.binding;
                                            if (fragmentAttendanceBusinessTripBinding8 != null) {
                                                fragmentAttendanceBusinessTripBinding8.attendanceSlider.setRight();
                                                FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding9 = this.fragment.binding;
                                                if (fragmentAttendanceBusinessTripBinding9 != null) {
                                                    AttendanceClockInView attendanceClockInView2 = fragmentAttendanceBusinessTripBinding9.attendanceClockIn;
                                                    String string2 = this.fragment.getString(R.string.view_attendance_sign_out);
                                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.view_attendance_sign_out)");
                                                    attendanceClockInView2.setTitle(string2);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else if (Intrinsics.areEqual(clockInBean == null ? null : clockInBean.getEvent(), AttendanceEvent.END_JOURNEY.getEvent())) {
                                            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding10 = this.fragment.binding;
                                            if (fragmentAttendanceBusinessTripBinding10 != null) {
                                                fragmentAttendanceBusinessTripBinding10.attendanceSlider.setLeft();
                                                FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding11 = this.fragment.binding;
                                                if (fragmentAttendanceBusinessTripBinding11 != null) {
                                                    AttendanceClockInView attendanceClockInView3 = fragmentAttendanceBusinessTripBinding11.attendanceClockIn;
                                                    String string3 = this.fragment.getString(R.string.view_attendance_sign_in);
                                                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.view_attendance_sign_in)");
                                                    attendanceClockInView3.setTitle(string3);
                                                    ItemAttendanceWorkOrderBinding itemAttendanceWorkOrderBinding4 = this.fragment.itemBinding;
                                                    if (itemAttendanceWorkOrderBinding4 != null) {
                                                        Group group2 = itemAttendanceWorkOrderBinding4.clockInGroup;
                                                        Intrinsics.checkNotNullExpressionValue(group2, "selectedWorkOrderItemVB.gpToClockIn");
                                                        // flag still holds the slider card's visibility from
                                                        // above. For END_JOURNEY that was visible only when
                                                        // no order was selected. Clearing it again when an
                                                        // order is selected means the group shows only while
                                                        // no order is selected, so a selected order hides
                                                        // it.
                                                        if (this.fragment.getViewModel().getSelectedOrder().getValue() != null) {
                                                            flag = false;
                                                        }
                                                        group2.setVisibility(flag ? View.VISIBLE : View.GONE);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            // Any other event string, a null record included,
                                            // leaves the slider untouched and sets only the
                                            // sign-in title.
                                            FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding12 = this.fragment.binding;
                                            if (fragmentAttendanceBusinessTripBinding12 != null) {
                                                AttendanceClockInView attendanceClockInView4 = fragmentAttendanceBusinessTripBinding12.attendanceClockIn;
                                                String string4 = this.fragment.getString(R.string.view_attendance_sign_in);
                                                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.view_attendance_sign_in)");
                                                attendanceClockInView4.setTitle(string4);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        // Runs after the branch for every event and receives the
                                        // record as given, null included.
                                        this.fragment.refreshTripTimes(clockInBean);
                                        FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding13 = this.fragment.binding;
                                        if (fragmentAttendanceBusinessTripBinding13 != null) {
                                            View view7 = fragmentAttendanceBusinessTripBinding13.advSignInOrOut;
                                            Intrinsics.checkNotNullExpressionValue(view7, "binding.advSignInOrOut");
                                            // The daily view shows only when the view model holds
                                            // both a clock-in value and a selected order. It reads
                                            // the view model's clock-ins value, not the argument.
                                            view7.setVisibility(this.fragment.getViewModel().getClockIns().getValue() != null && this.fragment.getViewModel().getSelectedOrder().getValue() != null ? View.VISIBLE : View.GONE);
                                            ClockInBean clockInBean2 = this.fragment.getViewModel().getClockIns().getValue();
                                            // When the view model's clock-in value is null, the
                                            // daily view keeps its previous contents, but the
                                            // popup is still dismissed below.
                                            if (clockInBean2 != null) {
                                                FragmentAttendanceBusinessTripBinding fragmentAttendanceBusinessTripBinding14 = this.fragment.binding;
                                                if (fragmentAttendanceBusinessTripBinding14 != null) {
                                                    AttendanceDailyView attendanceDailyView = fragmentAttendanceBusinessTripBinding14.advSignInOrOut;
                                                    attendanceDailyView.setCanUpdate(true);
                                                    String event = clockInBean2.getEvent();
                                                    // Throws when the value's event is null, so the
                                                    // lookup below always compares against a non-null
                                                    // string.
                                                    Intrinsics.checkNotNull(event);
                                                    Intrinsics.checkNotNullParameter(event, "event");
                                                    // Linear search for the first AttendanceEvent whose
                                                    // event string equals the value's event.
                                                    // attendanceEvent is null after the loop only when
                                                    // every entry was checked without a match.
                                                    AttendanceEvent[] values = AttendanceEvent.values();
                                                    int length = values.length;
                                                    int index = 0;
                                                    AttendanceEvent attendanceEvent;
                                                    while (true) {
                                                        if (index >= length) {
                                                            attendanceEvent = null;
                                                            break;
                                                        }
                                                        attendanceEvent = values[index];
                                                        index++;
                                                        if (Intrinsics.areEqual(event, attendanceEvent.getEvent())) {
                                                            break;
                                                        }
                                                    }
                                                    AttendanceEvent attendanceEvent2;
                                                    // An event string that matches no enum entry is
                                                    // labelled with CLOCK_IN's text, so an unknown event
                                                    // still gets a label instead of failing.
                                                    if (attendanceEvent != null) {
                                                        attendanceEvent2 = attendanceEvent;
                                                    } else {
                                                        attendanceEvent2 = AttendanceEvent.CLOCK_IN;
                                                    }
                                                    // getText() supplies the string resource id for the
                                                    // label.
                                                    attendanceDailyView.setLabel(this.fragment.getString(attendanceEvent2.getText()));
                                                    // The clock-in time is passed as is, possibly null,
                                                    // before the null check on it further down.
                                                    attendanceDailyView.setTime(clockInBean2.getClockingInTime());
                                                    List<FileBean> files = clockInBean2.getFiles();
                                                    // Only one file from the list supplies the photo
                                                    // URL, as picked by CollectionsKt.firstOrNull. A null list or a
                                                    // null pick leaves the URL null.
                                                    FileBean firstFile = files == null ? null : CollectionsKt.firstOrNull(files);
                                                    // A non-empty file list gives the first file's URL.
                                                    // A null or empty list, or a null first entry,
                                                    // passes null.
                                                    attendanceDailyView.setLocationPhotoUrl(firstFile == null ? null : firstFile.getUrl());
                                                    // For SCOPE_IN, the address comes from the selected
                                                    // order, read again from the view model. Any other
                                                    // scope type uses the record's own current address.
                                                    if (Intrinsics.areEqual(clockInBean2.getScopeType(), AttendanceScope.SCOPE_IN.getType())) {
                                                        OAWorkOrderBean value = this.fragment.getViewModel().getSelectedOrder().getValue();
                                                        String str = null;
                                                        AddressBean address;
                                                        // No selected order, or an order without an address,
                                                        // leaves str null, so the daily view receives a null
                                                        // address.
                                                        if (value != null) {
                                                            address = value.getAddress();
                                                        } else {
                                                            address = null;
                                                        }
                                                        if (address != null) {
                                                            str = address.getAddress();
                                                        }
                                                        attendanceDailyView.setAddress(str);
                                                    } else {
                                                        AddressBean currentAddress = clockInBean2.getCurrentAddress();
                                                        attendanceDailyView.setAddress(currentAddress == null ? null : currentAddress.getAddress());
                                                    }
                                                    attendanceDailyView.setCanUpdate(true);
                                                    Long clockingInTime = clockInBean2.getClockingInTime();
                                                    // Throws when the clock-in time is null, because the
                                                    // elapsed-time test below needs a number.
                                                    Intrinsics.checkNotNull(clockingInTime);
                                                    // a photo can only be added within five minutes of clocking in and only if none is attached yet
                                                    if ((System.currentTimeMillis() - clockingInTime.longValue()) / 1000 / 60 > 5) {
                                                        flag = false;
                                                    } else {
                                                        List<FileBean> files2 = clockInBean2.getFiles();
                                                        // Inside the five-minute window, flag is true for a
                                                        // null or empty file list and false as soon as one
                                                        // file exists.
                                                        flag = files2 == null || files2.isEmpty();
                                                    }
                                                    attendanceDailyView.setCanAddPhoto(flag);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                            // The popup is dismissed whether or not the daily view
                                            // was filled, as the last step of every path that does
                                            // not throw.
                                            this.fragment.dismissPopup();
                                            return;
                                        }
                                        // Reached only when the binding read just before the daily
                                        // view's visibility is null.
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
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
