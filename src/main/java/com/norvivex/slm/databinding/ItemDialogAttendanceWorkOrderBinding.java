package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeTextView;
import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;

/**
 * Handles to one work order item shown in a dialog, built through the constructor.
 */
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
     * The arguments are positional. role, roleData, time and timeDate all share the TextView type,
     * so a swap compiles and binds the wrong text. The divider comes last.
     */
    public ItemDialogAttendanceWorkOrderBinding(@NonNull LinearLayout rootView,
                                                 @NonNull FillFrameLabel label,
                                                 @NonNull RShapeTextView roleState,
                                                 @NonNull ShadowLayout shadowLayout,
                                                 @NonNull TextView role,
                                                 @NonNull TextView roleData,
                                                 @NonNull TextView time,
                                                 @NonNull TextView timeDate,
                                                 @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
        this.label = label;
        this.roleData = roleData;
        this.shadowLayout = shadowLayout;
        this.time = time;
        this.timeDate = timeDate;
        this.role = role;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
