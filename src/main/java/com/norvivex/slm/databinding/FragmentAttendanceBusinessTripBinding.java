/*
 * Wraps the view tree of the fragment_attendance_business_trip layout and keeps typed references
 * to its LinearLayout root and eighteen stored children, most of them also reachable under a
 * second field name. bind checks the children one by one inside a labeled block, then either
 * builds the binding or throws for the first missing ID. inflate builds the tree and hands it to
 * bind, and getRoot returns the root. The second names are plain copies of the first, so each pair
 * always points at the same view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.R;
import com.norvivex.slm.view.attendance.AttendanceClockInView;
import com.norvivex.slm.view.attendance.daily.AttendanceDailyView;
import com.norvivex.slm.view.attendance.slider.AttendanceSliderView;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Binding for the business-trip attendance fragment, rooted at a LinearLayout. Its static bind
 * builds it from an inflated view tree, so every view it needs must exist in that tree.
 */
public final class FragmentAttendanceBusinessTripBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AttendanceDailyView advSignInOrOut;

    @NonNull
    public final AttendanceClockInView attendanceClockIn;

    @NonNull
    public final AttendanceSliderView attendanceSlider;

    @NonNull
    public final FillStyleButton btnNewAttendance;

    @NonNull
    public final FrameLayout btnWorkTypeSelect;

    @NonNull
    public final CardView cardAttendanceSlider;

    @NonNull
    public final CardView cardNewAttendance;

    @NonNull
    public final RadioButton rbDistance;

    @NonNull
    public final RadioButton rbTime;

    /**
     * Filled from the view with ID ll_filter, and shared with filterLayout and llFilter.
     */
    @NonNull
    public final LinearLayout tripDataLayout;

    @NonNull
    public final LinearLayout tripLayout;

    @NonNull
    public final TextView tvMoreOrder;

    @NonNull
    public final TextView tvTripTime;

    @NonNull
    public final TextView tvTripType;

    @NonNull
    public final TextView tvTripUseTime;

    @NonNull
    public final TextView tvUpdateTrip;

    @NonNull
    public final TextView tvWorkOrderType;

    /**
     * Filled from the view with ID ll_order, and shared with llOrder and orderLayout.
     */
    @NonNull
    public final LinearLayout workOrderLayout;
    /**
     * Same AttendanceSliderView as attendanceSlider, not the CardView held in
     * cardAttendanceSlider.
     */
    @NonNull
    public final AttendanceSliderView attendanceSliderCard;

    @NonNull
    public final RadioButton distanceRadio;

    @NonNull
    public final LinearLayout filterLayout;

    /**
     * Same view as advSignInOrOut, the one with ID adv_sign_in_or_out.
     */
    @NonNull
    public final AttendanceDailyView itemAddPhoto;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final LinearLayout llTrip;

    @NonNull
    public final TextView moreOrderText;

    @NonNull
    public final FillStyleButton newAttendanceButton;

    @NonNull
    public final CardView newAttendanceCard;

    @NonNull
    public final LinearLayout orderLayout;

    @NonNull
    public final RadioButton timeRadio;

    @NonNull
    public final TextView tripTimeText;

    @NonNull
    public final TextView tripTypeText;

    @NonNull
    public final TextView tripUseTimeText;

    @NonNull
    public final TextView updateTripText;

    @NonNull
    public final TextView workOrderTypeText;

    @NonNull
    public final FrameLayout workTypeSelectButton;


    /**
     * Parameters follow bind's lookup order rather than the field order, so tripDataLayout,
     * workOrderLayout and tripLayout come before the radio buttons. Many parameters share a type,
     * for instance the six TextViews at the end. A swap among them compiles but exchanges the
     * fields.
     */
    public FragmentAttendanceBusinessTripBinding(@NonNull LinearLayout rootView,
                                                 @NonNull AttendanceDailyView advSignInOrOut,
                                                 @NonNull AttendanceClockInView attendanceClockIn,
                                                 @NonNull AttendanceSliderView attendanceSlider,
                                                 @NonNull FillStyleButton btnNewAttendance,
                                                 @NonNull FrameLayout btnWorkTypeSelect,
                                                 @NonNull CardView cardAttendanceSlider,
                                                 @NonNull CardView cardNewAttendance,
                                                 @NonNull LinearLayout tripDataLayout,
                                                 @NonNull LinearLayout workOrderLayout,
                                                 @NonNull LinearLayout tripLayout,
                                                 @NonNull RadioButton rbDistance,
                                                 @NonNull RadioButton rbTime,
                                                 @NonNull RadioGroup rgSelect,
                                                 @NonNull TextView tvMoreOrder,
                                                 @NonNull TextView tvTripTime,
                                                 @NonNull TextView tvTripType,
                                                 @NonNull TextView tvTripUseTime,
                                                 @NonNull TextView tvUpdateTrip,
                                                 @NonNull TextView tvWorkOrderType) {
        this.rootView = rootView;
        this.advSignInOrOut = advSignInOrOut;
        this.attendanceClockIn = attendanceClockIn;
        this.attendanceSlider = attendanceSlider;
        this.btnNewAttendance = btnNewAttendance;
        this.btnWorkTypeSelect = btnWorkTypeSelect;
        this.cardAttendanceSlider = cardAttendanceSlider;
        this.cardNewAttendance = cardNewAttendance;
        this.rbDistance = rbDistance;
        this.rbTime = rbTime;
        this.tripDataLayout = tripDataLayout;
        this.tripLayout = tripLayout;
        this.tvMoreOrder = tvMoreOrder;
        this.tvTripTime = tvTripTime;
        this.tvTripType = tvTripType;
        this.tvTripUseTime = tvTripUseTime;
        this.tvUpdateTrip = tvUpdateTrip;
        this.tvWorkOrderType = tvWorkOrderType;
        this.workOrderLayout = workOrderLayout;
        // Each second name copies a field assigned above. These lines must follow those
        // assignments, because Java rejects reading a blank final field before it is set. Two
        // names may point at one view, as filterLayout and llFilter both do with tripDataLayout.
        this.attendanceSliderCard = this.attendanceSlider;
        this.distanceRadio = this.rbDistance;
        this.filterLayout = this.tripDataLayout;
        this.itemAddPhoto = this.advSignInOrOut;
        this.llFilter = this.tripDataLayout;
        this.llOrder = this.workOrderLayout;
        this.llTrip = this.tripLayout;
        this.moreOrderText = this.tvMoreOrder;
        this.newAttendanceButton = this.btnNewAttendance;
        this.newAttendanceCard = this.cardNewAttendance;
        this.orderLayout = this.workOrderLayout;
        this.timeRadio = this.rbTime;
        this.tripTimeText = this.tvTripTime;
        this.tripTypeText = this.tvTripType;
        this.tripUseTimeText = this.tvTripUseTime;
        this.updateTripText = this.tvUpdateTrip;
        this.workOrderTypeText = this.tvWorkOrderType;
        this.workTypeSelectButton = this.btnWorkTypeSelect;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAttendanceBusinessTripBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // break missingId jumps past the block with id still set to the ID just tried. The only
        // normal way out of the block is the return, so the code after it runs only when a lookup
        // found nothing. For example, if btn_new_attendance is absent, three lookups succeed, id
        // becomes R.id.btn_new_attendance, and the thrown message names that resource.
        missingId: {
            id = R.id.adv_sign_in_or_out;
            // findViewById infers its type from the local variable. A view of another class here
            // therefore throws ClassCastException rather than taking the missing-ID path.
            AttendanceDailyView advSignInOrOut = rootView.findViewById(id);
            if (advSignInOrOut == null) {
                break missingId;
            }

            id = R.id.attendance_clock_in;
            AttendanceClockInView attendanceClockIn = rootView.findViewById(id);
            if (attendanceClockIn == null) {
                break missingId;
            }

            id = R.id.attendance_slider;
            AttendanceSliderView attendanceSlider = rootView.findViewById(id);
            if (attendanceSlider == null) {
                break missingId;
            }

            id = R.id.btn_new_attendance;
            FillStyleButton btnNewAttendance = rootView.findViewById(id);
            if (btnNewAttendance == null) {
                break missingId;
            }

            id = R.id.btn_work_type_select;
            FrameLayout btnWorkTypeSelect = rootView.findViewById(id);
            if (btnWorkTypeSelect == null) {
                break missingId;
            }

            id = R.id.card_attendance_slider;
            CardView cardAttendanceSlider = rootView.findViewById(id);
            if (cardAttendanceSlider == null) {
                break missingId;
            }

            id = R.id.card_new_attendance;
            CardView cardNewAttendance = rootView.findViewById(id);
            if (cardNewAttendance == null) {
                break missingId;
            }

            // The local is named tripDataLayout but the ID is ll_filter; the same gap between
            // names and IDs holds for ll_order and ll_trip below.
            id = R.id.ll_filter;
            LinearLayout tripDataLayout = rootView.findViewById(id);
            if (tripDataLayout == null) {
                break missingId;
            }

            id = R.id.ll_order;
            LinearLayout workOrderLayout = rootView.findViewById(id);
            if (workOrderLayout == null) {
                break missingId;
            }

            id = R.id.ll_trip;
            LinearLayout tripLayout = rootView.findViewById(id);
            if (tripLayout == null) {
                break missingId;
            }

            id = R.id.rb_distance;
            RadioButton rbDistance = rootView.findViewById(id);
            if (rbDistance == null) {
                break missingId;
            }

            id = R.id.rb_time;
            RadioButton rbTime = rootView.findViewById(id);
            if (rbTime == null) {
                break missingId;
            }

            // rg_select must be present like the others, so a layout without it fails here after
            // twelve successful lookups.
            id = R.id.rg_select;
            RadioGroup rgSelect = rootView.findViewById(id);
            if (rgSelect == null) {
                break missingId;
            }

            id = R.id.tv_more_order;
            TextView tvMoreOrder = rootView.findViewById(id);
            if (tvMoreOrder == null) {
                break missingId;
            }

            id = R.id.tv_trip_time;
            TextView tvTripTime = rootView.findViewById(id);
            if (tvTripTime == null) {
                break missingId;
            }

            id = R.id.tv_trip_type;
            TextView tvTripType = rootView.findViewById(id);
            if (tvTripType == null) {
                break missingId;
            }

            id = R.id.tv_trip_use_time;
            TextView tvTripUseTime = rootView.findViewById(id);
            if (tvTripUseTime == null) {
                break missingId;
            }

            id = R.id.tv_update_trip;
            TextView tvUpdateTrip = rootView.findViewById(id);
            if (tvUpdateTrip == null) {
                break missingId;
            }

            id = R.id.tv_work_order_type;
            TextView tvWorkOrderType = rootView.findViewById(id);
            if (tvWorkOrderType == null) {
                break missingId;
            }

            // Arguments are passed in the constructor's parameter order, and the cast requires the
            // root to be a LinearLayout.
            return new FragmentAttendanceBusinessTripBinding((LinearLayout) rootView, advSignInOrOut,
                    attendanceClockIn, attendanceSlider, btnNewAttendance, btnWorkTypeSelect,
                    cardAttendanceSlider, cardNewAttendance, tripDataLayout, workOrderLayout, tripLayout,
                    rbDistance, rbTime, rgSelect, tvMoreOrder, tvTripTime, tvTripType,
                    tvTripUseTime, tvUpdateTrip, tvWorkOrderType);
        }
        // The label missingId and this String share a name without clashing, since Java keeps
        // labels apart from variables. getResourceName turns the int ID into its package:id/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentAttendanceBusinessTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only for layout parameters. When attachToParent is true the
     * root is attached before bind runs, so parent must be non-null, and a missing child still
     * throws after the root has been added.
     */
    @NonNull
    public static FragmentAttendanceBusinessTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_attendance_business_trip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
