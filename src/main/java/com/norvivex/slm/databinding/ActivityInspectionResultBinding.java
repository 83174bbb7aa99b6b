package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;

/**
 * The root itself is a MultiTypeLayout. secondMultiTypeLayout is a different field, and getRoot
 * always returns rootView.
 */
public final class ActivityInspectionResultBinding implements ViewBinding {
    @NonNull
    public final MultiTypeLayout rootView;

    @NonNull
    public final MultiTypeLayout secondMultiTypeLayout;

    public ActivityInspectionResultBinding(@NonNull MultiTypeLayout rootView,
            @NonNull MultiTypeLayout secondMultiTypeLayout) {
        this.rootView = rootView;
        this.secondMultiTypeLayout = secondMultiTypeLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
