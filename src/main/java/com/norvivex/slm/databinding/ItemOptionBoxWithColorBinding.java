/*
 * Binds item_option_box_with_color: a LinearLayout root, one ImageView, and a nested binding for
 * the view under second_label. bind resolves image and second_label through required, then passes
 * the second_label view to ViewLcTextWithColorBinding.bind, so the nested binding is built from a
 * subtree of this layout.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemOptionBoxWithColorBinding implements ViewBinding {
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
     * The nested binding is built from the view at second_label; the views inside it are reached
     * through this object.
     */
    @NonNull
    public final ViewLcTextWithColorBinding lName;


    /**
     * icon receives the same reference as image.
     */
    public ItemOptionBoxWithColorBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView image,
            @NonNull ViewLcTextWithColorBinding lName) {
        this.root = root;
        this.image = image;
        this.icon = image;
        this.lName = lName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemOptionBoxWithColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent supplies layout params during inflation; attachment happens afterwards with addView,
     * only when asked.
     */
    @NonNull
    public static ItemOptionBoxWithColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_option_box_with_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBoxWithColorBinding bind(@NonNull View rootView) {
        // required(second_label) runs first, so a missing id fails here with this class's message;
        // any failure inside the nested bind propagates out of this method.
        return new ItemOptionBoxWithColorBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.image),
                ViewLcTextWithColorBinding.bind(required(rootView, R.id.second_label)));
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
