/*
 * Binds the attendance work order list item. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up eleven child views by id, stops at the first absent one, and
 * hands all eleven to the constructor. The constructor stores them and then points further fields
 * at the same objects under other names, so several views have two field names. No field is
 * written after construction, so the aliases cannot drift apart.
 */
package com.norvivex.slm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeTextView;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;
import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;

public final class ItemAttendanceWorkOrderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RShapeTextView currentLocationText;

    @NonNull
    public final Group clockInGroup;

    @NonNull
    public final ImageView clockInIcon;

    @NonNull
    public final TextView clockInText;

    /**
     * Bound to the id view5.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FillFrameLabel processStateLabel;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TextView serviceTypeText;

    @NonNull
    public final ImageView selectedArrowIcon;

    @NonNull
    public final TextView targetAddressText;

    @NonNull
    public final TextView timeOrDistanceText;
    /**
     * Fields from here on are aliases assigned in the constructor, and each refers to a view
     * already held by a field above.
     */
    @NonNull
    public final Group gpToClockIn;

    @NonNull
    public final ImageView ivClockIn;

    @NonNull
    public final ImageView ivSelectedArrow;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RShapeTextView rstCurrentLocation;

    @NonNull
    public final TextView tvTimeOrDistance;

    @NonNull
    public final View moreChoose;

    @NonNull
    public final TextView tvOutlet;

    @NonNull
    public final TextView tvPunchOut;

    /**
     * Declared as TextView but assigned the FillFrameLabel from fill_label_process_state; the
     * assignment compiles only because that type is a TextView subtype, so only TextView members
     * are reachable through this name.
     */
    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvType;


    /**
     * Takes the eleven child views in the order bind looks them up. Several share a type, so
     * swapping two TextView arguments compiles but puts each view under the other's name, aliases
     * included.
     */
    public ItemAttendanceWorkOrderBinding(@NonNull LinearLayout rootView,
                                           @NonNull FillFrameLabel processStateLabel,
                                           @NonNull Group clockInGroup,
                                           @NonNull ImageView clockInIcon,
                                           @NonNull ImageView selectedArrowIcon,
                                           @NonNull RShapeTextView currentLocationText,
                                           @NonNull ShadowLayout shadowLayout,
                                           @NonNull TextView clockInText,
                                           @NonNull TextView serviceTypeText,
                                           @NonNull TextView targetAddressText,
                                           @NonNull TextView timeOrDistanceText,
                                           @NonNull View divider) {
        this.rootView = rootView;
        this.processStateLabel = processStateLabel;
        this.clockInGroup = clockInGroup;
        this.clockInIcon = clockInIcon;
        this.selectedArrowIcon = selectedArrowIcon;
        this.currentLocationText = currentLocationText;
        this.shadowLayout = shadowLayout;
        this.clockInText = clockInText;
        this.serviceTypeText = serviceTypeText;
        this.targetAddressText = targetAddressText;
        this.timeOrDistanceText = timeOrDistanceText;
        this.divider = divider;
        // Aliases read fields assigned above, so they must come after those assignments; reading a
        // blank final before it is set does not compile.
        this.gpToClockIn = this.clockInGroup;
        this.ivClockIn = this.clockInIcon;
        this.ivSelectedArrow = this.selectedArrowIcon;
        this.rootLayout = this.rootView;
        this.rstCurrentLocation = this.currentLocationText;
        this.tvTimeOrDistance = this.timeOrDistanceText;
        // The follow-up tab names the same views otherwise: the card, the customer, the switch
        // button, the state and the type.
        this.moreChoose = this.shadowLayout;
        this.tvOutlet = this.targetAddressText;
        this.tvPunchOut = this.clockInText;
        this.tvStatus = this.processStateLabel;
        this.tvType = this.serviceTypeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout cast in bind; rootLayout names the same object.
        return rootView;
    }

    @NonNull
    public static ItemAttendanceWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttendanceWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create matching layout params; adding is done
        // below so that bind gets the item root.
        View root = inflater.inflate(R.layout.item_attendance_work_order, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttendanceWorkOrderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Lookups run in a fixed order, and id keeps the last id tried. If, for example, both
            // iv_clock_in and tv_clock_in are absent, the message names iv_clock_in.
            id = R.id.fill_label_process_state;
            FillFrameLabel processStateLabel = rootView.findViewById(id);
            if (processStateLabel == null) {
                break missingId;
            }

            id = R.id.gp_to_clock_in;
            Group clockInGroup = rootView.findViewById(id);
            if (clockInGroup == null) {
                break missingId;
            }

            id = R.id.iv_clock_in;
            ImageView clockInIcon = rootView.findViewById(id);
            if (clockInIcon == null) {
                break missingId;
            }

            id = R.id.iv_selected_arrow;
            ImageView selectedArrowIcon = rootView.findViewById(id);
            if (selectedArrowIcon == null) {
                break missingId;
            }

            id = R.id.rst_current_location;
            RShapeTextView currentLocationText = rootView.findViewById(id);
            if (currentLocationText == null) {
                break missingId;
            }

            // This id is spelled shadowLayout in camel case, unlike the snake_case ids around it.
            id = R.id.shadowLayout;
            ShadowLayout shadowLayout = rootView.findViewById(id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.tv_clock_in;
            TextView clockInText = rootView.findViewById(id);
            if (clockInText == null) {
                break missingId;
            }

            id = R.id.tv_service_type;
            TextView serviceTypeText = rootView.findViewById(id);
            if (serviceTypeText == null) {
                break missingId;
            }

            id = R.id.tv_target_address;
            TextView targetAddressText = rootView.findViewById(id);
            if (targetAddressText == null) {
                break missingId;
            }

            id = R.id.tv_time_or_distance;
            TextView timeOrDistanceText = rootView.findViewById(id);
            if (timeOrDistanceText == null) {
                break missingId;
            }

            id = R.id.view5;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view.
            return new ItemAttendanceWorkOrderBinding((LinearLayout) rootView,
                    processStateLabel,
                    clockInGroup,
                    clockInIcon,
                    selectedArrowIcon,
                    currentLocationText,
                    shadowLayout,
                    clockInText,
                    serviceTypeText,
                    targetAddressText,
                    timeOrDistanceText,
                    divider);
        }
        // Converts the numeric id into its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
