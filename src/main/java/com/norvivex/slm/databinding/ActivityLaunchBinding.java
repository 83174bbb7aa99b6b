/*
 * Binds activity_launch, a layout with only a LinearLayout root and no looked-up children, so bind
 * reduces to a cast.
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

public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityLaunchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Kept detached so the inflater returns the LinearLayout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        // No child ids are looked up, so a layout missing children cannot fail here; a root that
        // is not a LinearLayout throws ClassCastException.
        return new ActivityLaunchBinding((LinearLayout) rootView);
    }
}
