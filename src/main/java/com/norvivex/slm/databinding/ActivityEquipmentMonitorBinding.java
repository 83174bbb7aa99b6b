package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the ConstraintLayout given to the constructor, typed as View. Callers that need
 * ConstraintLayout methods can read rootView instead of casting.
 */
public final class ActivityEquipmentMonitorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityEquipmentMonitorBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout equipmentMonitorLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
