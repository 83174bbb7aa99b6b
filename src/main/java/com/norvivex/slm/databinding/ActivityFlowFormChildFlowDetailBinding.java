package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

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
    public final LinearLayout detailLayout;

    /**
     * frameButton and secondFrameButton share one type, so swapping their arguments still
     * compiles. Only the argument order at the call site decides which field gets which view.
     */
    public ActivityFlowFormChildFlowDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FillStyleButton fillButton, @NonNull FrameStyleButton frameButton,
            @NonNull FrameStyleButton secondFrameButton, @NonNull LinearLayout detailLayout) {
        this.rootView = rootView;
        this.fillButton = fillButton;
        this.frameButton = frameButton;
        this.secondFrameButton = secondFrameButton;
        this.detailLayout = detailLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
