/*
 * Inflates or binds the activity_equipment_details layout and holds its FrameLayout root. Both
 * inflate overloads end in bind, which casts the root and confirms that equipment_details_layout
 * exists beneath it.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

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

    @NonNull
    public static ActivityEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build the root's layout
        // params for that parent while still returning the layout root, which bind needs;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_equipment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEquipmentDetailsBinding bind(@NonNull View rootView) {
        return new ActivityEquipmentDetailsBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.equipment_details_layout));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name for the message, and
            // itself throws Resources.NotFoundException if the id is not a known resource.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
