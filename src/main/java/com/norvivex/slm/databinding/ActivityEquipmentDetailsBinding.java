package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root FrameLayout; getRoot returns that same instance, widened to View.
 */
public final class ActivityEquipmentDetailsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ActivityEquipmentDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout equipmentDetailsLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
