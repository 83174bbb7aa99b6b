/*
 * Wraps item_image_video, holding its ConstraintLayout root and the single ImageVideoChild under
 * child_image_video. Callers obtain it from inflate or bind; bind is where the lookup and both
 * casts happen.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.imageVideo.ImageVideoChild;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemImageVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The view at child_image_video must be an ImageVideoChild, or bind's inferred cast fails with
     * ClassCastException.
     */
    @NonNull
    public final ImageVideoChild childImageVideo;

    public ItemImageVideoBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageVideoChild childImageVideo) {
        this.root = root;
        this.childImageVideo = childImageVideo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Without a parent, the root gets no container layout params and is not attached anywhere.
     */
    @NonNull
    public static ItemImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only after inflation with attachToRoot false, and only when
     * attachToParent is true; a null parent is allowed only with false.
     */
    @NonNull
    public static ItemImageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageVideoBinding bind(@NonNull View rootView) {
        // There is a single lookup: a missing child_image_video throws NullPointerException naming
        // that id, and a non-ConstraintLayout root throws ClassCastException first.
        return new ItemImageVideoBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.child_image_video));
    }

    /**
     * Because of erasure, T is checked only where bind passes the result to the constructor.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
