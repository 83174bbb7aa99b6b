/*
 * Binds activity_flow_form_sign_confirm_operate, a LinearLayout root with buttons, an LCRadioBox
 * and an AttachmentView. bind resolves five ids, btn_affirm, btn_refused_sign,
 * btn_electronic_report, rb_type and view_attachment, and four of them fill two fields each:
 * fillButton and btnAffirm, frameButton and btnRefusedSign, secondFillButton and
 * btnElectronicReport, and radioBox and rbType hold the same objects. Only viewAttachment has a
 * view of its own.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.attachment.AttachmentView;
import com.norvivex.slm.view.option.LCRadioBox;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityFlowFormSignConfirmOperateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FillStyleButton fillButton;

    @NonNull
    public final FrameStyleButton frameButton;

    @NonNull
    public final FillStyleButton secondFillButton;

    @NonNull
    public final LCRadioBox radioBox;

    @NonNull
    public final AttachmentView viewAttachment;
    @NonNull
    public final Button btnAffirm;

    @NonNull
    public final Button btnElectronicReport;

    @NonNull
    public final Button btnRefusedSign;

    @NonNull
    public final LCRadioBox rbType;


    /**
     * The ten arguments are stored in order; btnAffirm, btnElectronicReport and btnRefusedSign are
     * all Button, so their relative order is not checked by the compiler.
     */
    public ActivityFlowFormSignConfirmOperateBinding(@NonNull LinearLayout rootView,
            @NonNull FillStyleButton fillButton, @NonNull FrameStyleButton frameButton,
            @NonNull FillStyleButton secondFillButton, @NonNull LCRadioBox radioBox,
            @NonNull AttachmentView viewAttachment,
            @NonNull Button btnAffirm,
            @NonNull Button btnElectronicReport,
            @NonNull Button btnRefusedSign,
            @NonNull LCRadioBox rbType) {
        this.rootView = rootView;
        this.fillButton = fillButton;
        this.frameButton = frameButton;
        this.secondFillButton = secondFillButton;
        this.radioBox = radioBox;
        this.viewAttachment = viewAttachment;
        this.btnAffirm = btnAffirm;
        this.btnElectronicReport = btnElectronicReport;
        this.btnRefusedSign = btnRefusedSign;
        this.rbType = rbType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlowFormSignConfirmOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlowFormSignConfirmOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives parent only as a layout-params source; addView below is the single
        // place the root joins a parent.
        View root = inflater.inflate(R.layout.activity_flow_form_sign_confirm_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlowFormSignConfirmOperateBinding bind(@NonNull View rootView) {
        // The casts set the rules for the layout: btn_affirm and btn_electronic_report must be
        // FillStyleButtons, btn_refused_sign a FrameStyleButton, rb_type an LCRadioBox and
        // view_attachment an AttachmentView, and the same views must also pass the later Button
        // and LCRadioBox casts.
        return new ActivityFlowFormSignConfirmOperateBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.btn_affirm),
                required(rootView, R.id.btn_refused_sign),
                required(rootView, R.id.btn_electronic_report),
                required(rootView, R.id.rb_type),
                required(rootView, R.id.view_attachment),
                required(rootView, R.id.btn_affirm),
                required(rootView, R.id.btn_electronic_report),
                required(rootView, R.id.btn_refused_sign),
                required(rootView, R.id.rb_type));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        // A null here means the id is absent under rootView, as findViewById returns null rather
        // than throwing; required turns that into an immediate exception naming the id.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
