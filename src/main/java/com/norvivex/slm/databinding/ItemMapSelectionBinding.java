/*
 * Binds item_map_selection: a ConstraintLayout root, a selection image, a divider and text views.
 * bind looks up tv_name and tv_address twice each, so the binding holds four text fields but only
 * two distinct TextViews.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemMapSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * It is resolved from iv_selected.
     */
    @NonNull
    public final ImageView ivSelected;

    /**
     * textFirst is the same object as tvName, and textSecond the same as tvAddress.
     */
    @NonNull
    public final TextView textFirst, textSecond;

    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;


    /**
     * textSec is stored as textSecond. tvAddress comes before tvName in the parameter list, which
     * is why bind's last two lookups are address then name.
     */
    public ItemMapSelectionBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivSelected,
            @NonNull TextView textFirst,
            @NonNull TextView textSec,
            @NonNull View divider,
            @NonNull TextView tvAddress,
            @NonNull TextView tvName) {
        this.root = root;
        this.ivSelected = ivSelected;
        this.textFirst = textFirst;
        this.textSecond = textSec;
        this.divider = divider;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemMapSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent without attaching, then added only if attachToParent is
     * true, which requires parent to be non-null.
     */
    @NonNull
    public static ItemMapSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_map_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapSelectionBinding bind(@NonNull View rootView) {
        // Four distinct ids back six lookups; each repeat calls findViewById again and returns the
        // same view. The root must be a ConstraintLayout.
        return new ItemMapSelectionBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.iv_selected),
                // textFirst and textSecond are the place's name and address
                required(rootView, R.id.tv_name),
                required(rootView, R.id.tv_address),
                required(rootView, R.id.divider),
                required(rootView, R.id.tv_address),
                required(rootView, R.id.tv_name));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
