/*
 * Binds the item_image_video_add layout: a ConstraintLayout root and an ImageView found under
 * image_view. bind resolves that id twice, so image and imageView are the same ImageView, and
 * changes made through either show on that one view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemImageVideoAddBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * This is the same object as imageView; both come from image_view.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imageView;


    /**
     * Takes the two images in parameter order; bind passes the same view for both.
     */
    public ItemImageVideoAddBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView image,
            @NonNull ImageView imageView) {
        this.root = root;
        this.image = image;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemImageVideoAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent provides layout params only. Attaching, when requested, happens through addView,
     * which needs a non-null parent.
     */
    @NonNull
    public static ItemImageVideoAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_video_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageVideoAddBinding bind(@NonNull View rootView) {
        // The cast requires a ConstraintLayout root. If image_view is missing, the first lookup
        // throws and the second never runs.
        return new ItemImageVideoAddBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.image_view),
                required(rootView, R.id.image_view));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        // findViewById searches rootView and its descendants, so a null here means no view in this
        // tree carries id.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
