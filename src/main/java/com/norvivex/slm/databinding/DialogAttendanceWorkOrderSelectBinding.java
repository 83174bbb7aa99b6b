/*
 * Holds typed references to the views of the dialog_attendance_work_order_select layout under a
 * FrameLayout root. inflate creates the layout and passes its root to bind, which fetches fifteen
 * distinct ids, so no two fields share a view. The constructor stores the root and fourteen of
 * those views. The radio_group view must still exist as a RadioGroup for bind to succeed. Four
 * fields hold RadioButtons, and secondRadio holds any CompoundButton.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 考勤工单选择视图绑定类
 * ViewBinding generated from XML: dialog_attendance_work_order_select.xml
 */
public final class DialogAttendanceWorkOrderSelectBinding implements ViewBinding {

    /**
     * 根布局（FrameLayout）
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The header_layout view, received through the argument named btnCancel.
     */
    @NonNull
    public final FrameLayout headerLayout;

    /**
     * The option_layout view, received through btnSubmit.
     */
    @NonNull
    public final LinearLayout optionLayout;

    /**
     * option_left and option_right must both be RadioButtons for bind to pass its casts.
     */
    @NonNull
    public final RadioButton optionLeft;

    @NonNull
    public final RadioButton optionRight;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;
    @NonNull
    public final FrameLayout flWorkOrderType;

    @NonNull
    public final LinearLayout llDialog;

    /**
     * rbDistance and rbTime are separate RadioButtons looked up by their own ids. Whether they
     * exclude each other depends on their parent in the layout, not on this class.
     */
    @NonNull
    public final RadioButton rbDistance;

    @NonNull
    public final RadioButton rbTime;

    /**
     * Declared as CompoundButton, so R.id.second_radio may be a RadioButton, CheckBox or Switch.
     * isChecked and setChecked work on any of them.
     */
    @NonNull
    public final CompoundButton secondRadio;

    /**
     * From R.id.title, and the field takes the id's own name.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvWorkOrderType;


    /**
     * Argument names do not match the fields they fill. btnCancel becomes headerLayout, btnSubmit
     * optionLayout, etName optionLeft, btnClose optionRight and btnDelete tvCancel. radioGroup
     * is accepted but kept in no field, so it is not reachable through this binding.
     */
    public DialogAttendanceWorkOrderSelectBinding(
            @NonNull FrameLayout root,
            @NonNull FrameLayout btnCancel,
            @NonNull LinearLayout btnSubmit,
            @NonNull RadioButton etName,
            @NonNull RadioButton btnClose,
            @NonNull RadioGroup radioGroup,
            @NonNull TextView btnDelete,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull FrameLayout flWorkOrderType,
            @NonNull LinearLayout llDialog,
            @NonNull RadioButton rbDistance,
            @NonNull RadioButton rbTime,
            @NonNull CompoundButton secondRadio,
            @NonNull TextView title,
            @NonNull TextView tvWorkOrderType) {
        this.rootLayout = root;
        this.headerLayout = btnCancel;
        this.optionLayout = btnSubmit;
        this.optionLeft = etName;
        this.optionRight = btnClose;
        this.tvCancel = btnDelete;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.flWorkOrderType = flWorkOrderType;
        this.llDialog = llDialog;
        this.rbDistance = rbDistance;
        this.rbTime = rbTime;
        this.secondRadio = secondRadio;
        this.title = title;
        this.tvWorkOrderType = tvWorkOrderType;
    }

    /**
     * 获取根视图
     *
     * @return 根布局FrameLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAttendanceWorkOrderSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout params and not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAttendanceWorkOrderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the FrameLayout root, which bind needs.
        View root = inflater.inflate(R.layout.dialog_attendance_work_order_select, parent, false);
        // parent must be non-null whenever this is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAttendanceWorkOrderSelectBinding bind(@NonNull View rootView) {
        // There are fifteen lookups, one per constructor position after the root. The four
        // RadioButton positions are interchangeable to the compiler, so their order must be kept
        // by hand.
        return new DialogAttendanceWorkOrderSelectBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.header_layout),
                required(rootView, R.id.option_layout),
                required(rootView, R.id.option_left),
                required(rootView, R.id.option_right),
                required(rootView, R.id.radio_group),
                required(rootView, R.id.tv_cancel),
                required(rootView, R.id.second_text),
                required(rootView, R.id.third_text),
                required(rootView, R.id.fl_work_order_type),
                required(rootView, R.id.ll_dialog),
                required(rootView, R.id.rb_distance),
                required(rootView, R.id.rb_time),
                required(rootView, R.id.second_radio),
                required(rootView, R.id.title),
                required(rootView, R.id.tv_work_order_type));
    }

    /**
     * A miss throws with the id's resource name, and the cast to each parameter's class happens
     * back in bind.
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
