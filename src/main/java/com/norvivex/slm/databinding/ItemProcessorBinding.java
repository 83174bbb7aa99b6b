/*
 * Binds item_processor: a ConstraintLayout root and six fields filled from three ids. bind
 * resolves iv_processor_icon, iv_read and tv_name twice in that order, so image equals
 * ivProcessorIcon, imageSecond equals ivRead, and text equals tvName.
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

public final class ItemProcessorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * It comes from iv_processor_icon; because ivProcessorIcon is the same object, that view must
     * be a ShapeableImageView.
     */
    @NonNull
    public final ShapeableImageView image;

    /**
     * This is the same ImageView as ivRead.
     */
    @NonNull
    public final ImageView imageSecond;

    /**
     * This is the same TextView as tvName.
     */
    @NonNull
    public final TextView text;
    @NonNull
    public final ImageView ivProcessorIcon;

    @NonNull
    public final ImageView ivRead;

    @NonNull
    public final TextView tvName;


    /**
     * Fields take their parameters one to one; the aliasing comes only from bind repeating its
     * ids.
     */
    public ItemProcessorBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeableImageView image,
            @NonNull ImageView imageSecond,
            @NonNull TextView text,
            @NonNull ImageView ivProcessorIcon,
            @NonNull ImageView ivRead,
            @NonNull TextView tvName) {
        this.root = root;
        this.image = image;
        this.imageSecond = imageSecond;
        this.text = text;
        this.ivProcessorIcon = ivProcessorIcon;
        this.ivRead = ivRead;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemProcessorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false; addView attaches the root only when attachToParent is true, and it
     * throws on a null parent.
     */
    @NonNull
    public static ItemProcessorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_processor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProcessorBinding bind(@NonNull View rootView) {
        // There are six lookups over three ids; the root must be a ConstraintLayout for the first
        // cast.
        return new ItemProcessorBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.iv_processor_icon),
                required(rootView, R.id.iv_read),
                required(rootView, R.id.tv_name),
                required(rootView, R.id.iv_processor_icon),
                required(rootView, R.id.iv_read),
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
