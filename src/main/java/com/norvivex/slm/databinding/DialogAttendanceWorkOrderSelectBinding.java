package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final RadioButton optionLeft;

    @NonNull
    public final RadioButton optionRight;

    @NonNull
    public final TextView optionTexted;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Argument names do not match the fields they fill. btnCancel becomes headerLayout, btnSubmit
     * optionLayout, etName optionLeft, btnClose optionRight and btnDelete optionTexted. radioGroup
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
            @NonNull TextView thirdText) {
        this.rootLayout = root;
        this.headerLayout = btnCancel;
        this.optionLayout = btnSubmit;
        this.optionLeft = etName;
        this.optionRight = btnClose;
        this.optionTexted = btnDelete;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * 获取根视图
     *
     * @return 根布局FrameLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        // Returns the root argument unchanged.
        return rootLayout;
    }

}
