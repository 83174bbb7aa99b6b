/*
 * Binds the attendance work order item shown in a dialog. Either inflate overload builds the
 * layout and passes its root to bind. bind resolves thirteen ids through required in argument
 * order, after casting the root to LinearLayout, and hands the views to the constructor, which
 * assigns its fields from them by parameter name. Every lookup must succeed, or bind throws
 * NullPointerException naming the first id that is absent.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeTextView;
import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemDialogAttendanceWorkOrderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final FillFrameLabel label;

    @NonNull
    public final TextView role;

    @NonNull
    public final TextView roleData;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView timeDate;
    /**
     * fillLabelProcessState, tvClockIn, tvServiceType, tvTargetAddress and tvTimeOrDistance are
     * typed TextView. The views under their ids are bound as TextView, whatever subclass the
     * layout declares.
     */
    @NonNull
    public final TextView fillLabelProcessState;

    @NonNull
    public final TextView tvClockIn;

    @NonNull
    public final TextView tvServiceType;

    @NonNull
    public final TextView tvTargetAddress;

    @NonNull
    public final TextView tvTimeOrDistance;


    /**
     * Parameters are positional and many are TextView, so the ids in bind must follow this exact
     * order, or views land in the wrong fields with no compile error.
     */
    public ItemDialogAttendanceWorkOrderBinding(@NonNull LinearLayout rootView,
                                                 @NonNull FillFrameLabel label,
                                                 @NonNull RShapeTextView roleState,
                                                 @NonNull ShadowLayout shadowLayout,
                                                 @NonNull TextView role,
                                                 @NonNull TextView roleData,
                                                 @NonNull TextView time,
                                                 @NonNull TextView timeDate,
                                                 @NonNull View divider,
                                                 @NonNull TextView fillLabelProcessState,
                                                 @NonNull TextView tvClockIn,
                                                 @NonNull TextView tvServiceType,
                                                 @NonNull TextView tvTargetAddress,
                                                 @NonNull TextView tvTimeOrDistance) {
        // Assignment order here differs from the parameter order, which has no effect, since no
        // assignment reads another field.
        this.rootView = rootView;
        this.divider = divider;
        this.label = label;
        this.roleData = roleData;
        this.shadowLayout = shadowLayout;
        this.time = time;
        this.timeDate = timeDate;
        this.role = role;
        this.fillLabelProcessState = fillLabelProcessState;
        this.tvClockIn = tvClockIn;
        this.tvServiceType = tvServiceType;
        this.tvTargetAddress = tvTargetAddress;
        this.tvTimeOrDistance = tvTimeOrDistance;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout cast in bind.
        return rootView;
    }

    @NonNull
    public static ItemDialogAttendanceWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogAttendanceWorkOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind receives the item root; parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_dialog_attendance_work_order, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogAttendanceWorkOrderBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right after the cast. The role_state view must therefore
        // exist and be an RShapeTextView for bind to succeed, and label must be a FillFrameLabel.
        return new ItemDialogAttendanceWorkOrderBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.label),
                required(rootView, R.id.role_state),
                required(rootView, R.id.shadow_layout),
                required(rootView, R.id.role),
                required(rootView, R.id.role_data),
                required(rootView, R.id.time),
                required(rootView, R.id.time_date),
                required(rootView, R.id.divider),
                required(rootView, R.id.fill_label_process_state),
                required(rootView, R.id.tv_clock_in),
                required(rootView, R.id.tv_service_type),
                required(rootView, R.id.tv_target_address),
                required(rootView, R.id.tv_time_or_distance));
    }

    /**
     * T is inferred from the constructor slot each call fills. A null lookup becomes a
     * NullPointerException naming the resource, and a view of the wrong class becomes a
     * ClassCastException at the call.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
