/*
 * Wraps item_tree_defualt without any child lookups: bind casts the root to LinearLayout and the
 * constructor stores it. inflate follows the same path, creating the view and passing it to bind.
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
 * Holds only the root view.
 */
public final class ItemTreeDefualtBinding implements ViewBinding {
    /**
     * This is the field that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    public ItemTreeDefualtBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTreeDefualtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent gives layout params; addView attaches only when asked and fails with
     * NullPointerException on a null parent.
     */
    @NonNull
    public static ItemTreeDefualtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tree_defualt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTreeDefualtBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException; no missing-id failure is
        // possible, since nothing is searched.
        return new ItemTreeDefualtBinding((LinearLayout) rootView);
    }
}
