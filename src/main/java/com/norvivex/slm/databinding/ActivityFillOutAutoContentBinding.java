package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;

public final class ActivityFillOutAutoContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FillStyleButton button;

    @NonNull
    public final LinearLayout contentLayout;

    public ActivityFillOutAutoContentBinding(@NonNull FrameLayout rootView,
            @NonNull FillStyleButton button, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
