/*
 * Binds include_toolbar's LinearLayout root and looks up no child views. bind's one check is the
 * cast of the root to LinearLayout.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 工具栏
 */
public final class IncludeToolbarBinding implements ViewBinding {
    /**
     * Holds the whole binding state: the inflated toolbar root, which getRoot also returns.
     */
    @NonNull
    public final LinearLayout rootView;

    public IncludeToolbarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used for layout params only. The addView step below requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.include_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeToolbarBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        return new IncludeToolbarBinding((LinearLayout) rootView);
    }
}
