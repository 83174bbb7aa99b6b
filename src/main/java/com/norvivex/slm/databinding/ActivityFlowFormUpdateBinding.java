package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.AutoBuildButtonLayout;

public final class ActivityFlowFormUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AutoBuildButtonLayout buttonLayout;

    /**
     * rootView and contentLayout are both LinearLayouts, and only rootView is returned by getRoot.
     * Passing the first two arguments in swapped order would still compile.
     */
    public ActivityFlowFormUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull AutoBuildButtonLayout buttonLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
