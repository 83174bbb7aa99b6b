/*
 * Gives the attendance record list item typed fields for its labels, groups, icons, text views and
 * divider lines. Either inflate overload builds the layout and passes its root to bind. bind
 * resolves every constructor argument through required, a helper that throws as soon as an id has
 * no view. The constructor copies its arguments into fields, taking the ordinally named ones first
 * and the id-named ones after. Because bind looks up several ids more than once, a generic field
 * and an id-named field can hold one view object.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemAttendanceRecordBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FillFrameLabel firstLabel;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final ImageView ivLocationLogo;

    @NonNull
    public final FillFrameLabel secondLabel;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final FillFrameLabel thirdLabel;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final View view;
    /**
     * Fields from here on carry the names of their layout ids. The ordinal and generic fields
     * above are filled from the same set of ids.
     */
    @NonNull
    public final FillFrameLabel fillLabelDaily;

    @NonNull
    public final FillFrameLabel fillLabelRepair;

    @NonNull
    public final FillFrameLabel fillLabelScopeOut;

    @NonNull
    public final Group groupUser;

    @NonNull
    public final Group groupWorkOrder;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvEvent;

    @NonNull
    public final TextView tvLocationAddress;

    @NonNull
    public final TextView tvOrigin;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvWorkOrder;

    @NonNull
    public final TextView tvWorkOrderCode;

    @NonNull
    public final View vLineBottom;

    @NonNull
    public final View vLineTop;


    /**
     * Takes its arguments in the exact order bind supplies them. Many share a type, so swapping
     * two same-typed arguments still compiles but binds the wrong views; this signature and the
     * argument list in bind must change together.
     */
    public ItemAttendanceRecordBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull FillFrameLabel firstLabel,
                                        @NonNull FillFrameLabel secondLabel,
                                        @NonNull FillFrameLabel thirdLabel,
                                        @NonNull Group firstGroup,
                                        @NonNull Group secondGroup,
                                        @NonNull ImageView unusedIcon,
                                        @NonNull ImageView ivLocationLogo,
                                        @NonNull ImageView secondIcon,
                                        @NonNull View view,
                                        @NonNull TextView one,
                                        @NonNull TextView two,
                                        @NonNull TextView three,
                                        @NonNull TextView four,
                                        @NonNull TextView five,
                                        @NonNull TextView six,
                                        @NonNull TextView unusedText,
                                        @NonNull TextView seven,
                                        @NonNull TextView eight,
                                        @NonNull TextView nine,
                                        @NonNull View firstDivider,
                                        @NonNull View secondDivider,
                                        @NonNull FillFrameLabel fillLabelDaily,
                                        @NonNull FillFrameLabel fillLabelRepair,
                                        @NonNull FillFrameLabel fillLabelScopeOut,
                                        @NonNull Group groupUser,
                                        @NonNull Group groupWorkOrder,
                                        @NonNull ImageView ivPhoto,
                                        @NonNull TextView tvDistance,
                                        @NonNull TextView tvEvent,
                                        @NonNull TextView tvLocationAddress,
                                        @NonNull TextView tvOrigin,
                                        @NonNull TextView tvRemark,
                                        @NonNull TextView tvTime,
                                        @NonNull TextView tvUserName,
                                        @NonNull TextView tvWorkOrder,
                                        @NonNull TextView tvWorkOrderCode,
                                        @NonNull View vLineBottom,
                                        @NonNull View vLineTop) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.ivLocationLogo = ivLocationLogo;
        this.secondIcon = secondIcon;
        this.view = view;
        // textOne to textNine take the parameters named one to nine, matching by name rather than
        // by position.
        this.textOne = one;
        this.textTwo = two;
        this.textThree = three;
        this.textFour = four;
        this.textFive = five;
        this.textSix = six;
        this.textSeven = seven;
        this.textEight = eight;
        this.textNine = nine;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.fillLabelDaily = fillLabelDaily;
        this.fillLabelRepair = fillLabelRepair;
        this.fillLabelScopeOut = fillLabelScopeOut;
        this.groupUser = groupUser;
        this.groupWorkOrder = groupWorkOrder;
        this.ivPhoto = ivPhoto;
        this.tvDistance = tvDistance;
        this.tvEvent = tvEvent;
        this.tvLocationAddress = tvLocationAddress;
        this.tvOrigin = tvOrigin;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.tvWorkOrder = tvWorkOrder;
        this.tvWorkOrderCode = tvWorkOrderCode;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout that bind cast from the inflated root.
        return rootView;
    }

    @NonNull
    public static ItemAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent only to get layout params; attach stays false here so that bind
        // receives the item root, not the parent.
        View root = inflater.inflate(R.layout.item_attendance_record, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        // A missing child view surfaces from this call as the NullPointerException thrown by
        // required.
        return bind(root);
    }

    @NonNull
    public static ItemAttendanceRecordBinding bind(@NonNull View rootView) {
        // Each required call takes its type from the parameter slot it fills, so the view found
        // for an id is cast to that slot's class. A view of another class throws
        // ClassCastException at that argument.
        return new ItemAttendanceRecordBinding(
                (ConstraintLayout) rootView,
                // The generic labels, groups, icons, texts and dividers are the
                // views the code names (the row holds each view once).
                required(rootView, R.id.fill_label_daily),
                required(rootView, R.id.fill_label_repair),
                required(rootView, R.id.fill_label_scope_out),
                required(rootView, R.id.group_user),
                required(rootView, R.id.group_work_order),
                required(rootView, R.id.iv_photo),
                required(rootView, R.id.iv_location_logo),
                required(rootView, R.id.iv_photo),
                required(rootView, R.id.view),
                required(rootView, R.id.tv_time),
                required(rootView, R.id.tv_event),
                required(rootView, R.id.tv_location_address),
                required(rootView, R.id.tv_distance),
                required(rootView, R.id.tv_user_name),
                required(rootView, R.id.tv_work_order),
                required(rootView, R.id.tv_origin),
                required(rootView, R.id.tv_work_order_code),
                required(rootView, R.id.tv_remark),
                required(rootView, R.id.tv_origin),
                required(rootView, R.id.v_line_top),
                required(rootView, R.id.v_line_bottom),
                required(rootView, R.id.fill_label_daily),
                required(rootView, R.id.fill_label_repair),
                required(rootView, R.id.fill_label_scope_out),
                required(rootView, R.id.group_user),
                required(rootView, R.id.group_work_order),
                required(rootView, R.id.iv_photo),
                required(rootView, R.id.tv_distance),
                required(rootView, R.id.tv_event),
                required(rootView, R.id.tv_location_address),
                required(rootView, R.id.tv_origin),
                required(rootView, R.id.tv_remark),
                required(rootView, R.id.tv_time),
                required(rootView, R.id.tv_user_name),
                required(rootView, R.id.tv_work_order),
                required(rootView, R.id.tv_work_order_code),
                required(rootView, R.id.v_line_bottom),
                required(rootView, R.id.v_line_top));
    }

    /**
     * Generic, so one helper serves every view type: T is inferred at each call site, and the
     * unchecked cast happens when the result reaches that site. findViewById also matches rootView
     * itself, so an id equal to the root's id returns the root.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // A null result means the id is not in this hierarchy. The message resolves the id to
            // its resource name, for example a name ending in tv_remark.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // Never null when it returns, which is what makes the @NonNull constructor parameters
        // hold.
        return view;
    }
}
