package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

/**
 * Holds a fill-style button, a frame-style button and a content LinearLayout beside a LinearLayout
 * root. getRoot returns the root, never contentLayout.
 */
public final class ActivityFormDispatchOperateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FillStyleButton fillButton;

    @NonNull
    public final FrameStyleButton frameButton;

    @NonNull
    public final LinearLayout contentLayout;

    public ActivityFormDispatchOperateBinding(@NonNull LinearLayout rootView,
            @NonNull FillStyleButton fillButton, @NonNull FrameStyleButton frameButton,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.fillButton = fillButton;
        this.frameButton = frameButton;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
