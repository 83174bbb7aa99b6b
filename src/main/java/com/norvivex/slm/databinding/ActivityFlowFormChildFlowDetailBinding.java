/*
 * Binds activity_flow_form_child_flow_detail: a LinearLayout root, three buttons and the
 * LinearLayout detail_view_layout. bind looks up btn_pass, btn_refuse and btn_view_details twice
 * each, giving fillButton and btnPass, frameButton and btnRefuse, and secondFrameButton and
 * btnViewDetails the same view objects. Changes made through one field of a pair are therefore
 * visible through the other.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityFlowFormChildFlowDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FillStyleButton fillButton;

    @NonNull
    public final FrameStyleButton frameButton;

    @NonNull
    public final FrameStyleButton secondFrameButton;

    @NonNull
    public final LinearLayout detailViewLayout;
    @NonNull
    public final Button btnPass;

    @NonNull
    public final Button btnRefuse;

    @NonNull
    public final Button btnViewDetails;


    /**
     * btnPass, btnRefuse and btnViewDetails share the Button type, so swapping any two of those
     * arguments compiles and exchanges the fields.
     */
    public ActivityFlowFormChildFlowDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FillStyleButton fillButton, @NonNull FrameStyleButton frameButton,
            @NonNull FrameStyleButton secondFrameButton, @NonNull LinearLayout detailViewLayout,
            @NonNull Button btnPass,
            @NonNull Button btnRefuse,
            @NonNull Button btnViewDetails) {
        this.rootView = rootView;
        this.fillButton = fillButton;
        this.frameButton = frameButton;
        this.secondFrameButton = secondFrameButton;
        this.detailViewLayout = detailViewLayout;
        this.btnPass = btnPass;
        this.btnRefuse = btnRefuse;
        this.btnViewDetails = btnViewDetails;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlowFormChildFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlowFormChildFlowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_flow_form_child_flow_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlowFormChildFlowDetailBinding bind(@NonNull View rootView) {
        // Because each button id feeds two arguments, btn_pass must be a FillStyleButton and
        // btn_refuse and btn_view_details must be FrameStyleButtons for the first three casts to
        // succeed, and each must also be a Button for the last three parameters.
        return new ActivityFlowFormChildFlowDetailBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.btn_pass),
                required(rootView, R.id.btn_refuse),
                required(rootView, R.id.btn_view_details),
                required(rootView, R.id.detail_view_layout),
                required(rootView, R.id.btn_pass),
                required(rootView, R.id.btn_refuse),
                required(rootView, R.id.btn_view_details));
    }

    private static <T extends View> T required(View rootView, int id) {
        // findViewById returns the first match in a depth-first walk from rootView, so if an id
        // appears twice in the layout, only the earlier view is bound.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
