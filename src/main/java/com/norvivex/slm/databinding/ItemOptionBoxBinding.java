/*
 * Binds item_option_box, a LinearLayout root with an image and a text view. bind resolves image
 * once and name twice, so text and name hold one TextView, and the constructor also copies image
 * into icon.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemOptionBoxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * It is resolved from the id image.
     */
    @NonNull
    public final ImageView image;

    /** The same view as image, under the name OptionBox reads. */
    @NonNull
    public final ImageView icon;

    /**
     * This is the same TextView as name; both come from the id name.
     */
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView name;


    /**
     * The constructor receives three views but fills four fields: icon is set from the image
     * parameter, so it always equals image.
     */
    public ItemOptionBoxBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView image,
            @NonNull TextView text,
            @NonNull TextView name) {
        this.root = root;
        this.image = image;
        this.icon = image;
        this.text = text;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemOptionBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then calls addView when attachToParent is true; a null parent is
     * valid only with false.
     */
    @NonNull
    public static ItemOptionBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_option_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBoxBinding bind(@NonNull View rootView) {
        // There are three lookups over two ids; the root must be a LinearLayout, and a missing
        // name fails at its first lookup.
        return new ItemOptionBoxBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.image),
                required(rootView, R.id.name),
                required(rootView, R.id.name));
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
