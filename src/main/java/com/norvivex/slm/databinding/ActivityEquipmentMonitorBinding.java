/*
 * Binds activity_equipment_monitor, whose root is a ConstraintLayout, and keeps the view with id
 * page_content as pageContent. bind looks up page_content twice, once for the FrameLayout
 * constructor argument and once for pageContent, so that view must be a FrameLayout or bind throws
 * ClassCastException.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityEquipmentMonitorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View pageContent;


    public ActivityEquipmentMonitorBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout equipmentMonitorLayout,
            @NonNull View pageContent) {
        this.rootView = rootView;
        this.pageContent = pageContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEquipmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEquipmentMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching returns the layout's own root; inflating
        // attached would return the parent and break the cast in bind.
        View root = inflater.inflate(R.layout.activity_equipment_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEquipmentMonitorBinding bind(@NonNull View rootView) {
        return new ActivityEquipmentMonitorBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.page_content),
                required(rootView, R.id.page_content));
    }

    private static <T extends View> T required(View rootView, int id) {
        // T is inferred from where the result is used, so required performs no type check itself;
        // the cast happens at the call site in bind.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
