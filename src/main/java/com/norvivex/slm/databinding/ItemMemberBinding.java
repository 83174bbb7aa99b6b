/*
 * Binds item_member: a ConstraintLayout root and eight fields filled from four ids. bind looks up
 * image_view, iv_delete, iv_state and tv_name twice in a row, so each view appears under two
 * names: avatarImage and imageView, imageFirst and ivDelete, imageSecond and ivState, and text and
 * tvName.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemMemberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * It is cast to ShapeableImageView; since imageView is the same object, the view at image_view
     * must be a ShapeableImageView.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * imageFirst arrives as the parameter image from iv_delete, and imageSecond from iv_state.
     */
    @NonNull
    public final ImageView imageFirst, imageSecond;

    /**
     * This is the same TextView as tvName.
     */
    @NonNull
    public final TextView text;
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView tvName;


    /**
     * Arguments map by position, so the second through fifth parameters get image_view, iv_delete,
     * iv_state and tv_name, and the last four get the same views again.
     */
    public ItemMemberBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView image,
            @NonNull ImageView imageSecond,
            @NonNull TextView text,
            @NonNull ImageView imageView,
            @NonNull ImageView ivDelete,
            @NonNull ImageView ivState,
            @NonNull TextView tvName) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.imageFirst = image;
        this.imageSecond = imageSecond;
        this.text = text;
        this.imageView = imageView;
        this.ivDelete = ivDelete;
        this.ivState = ivState;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends layout params; the root is attached with addView only when attachToParent
     * is true.
     */
    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberBinding bind(@NonNull View rootView) {
        // There are eight lookups over four ids; a missing id fails at its first lookup.
        return new ItemMemberBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.image_view),
                required(rootView, R.id.iv_delete),
                required(rootView, R.id.iv_state),
                required(rootView, R.id.tv_name),
                required(rootView, R.id.image_view),
                required(rootView, R.id.iv_delete),
                required(rootView, R.id.iv_state),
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
