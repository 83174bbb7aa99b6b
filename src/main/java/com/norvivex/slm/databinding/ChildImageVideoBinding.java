/*
 * Gives typed access to the views of one child_image_video item, rooted at a ConstraintLayout.
 * inflate creates the item and passes its root to bind. bind resolves nine lookups over six ids
 * and passes them to the constructor, whose ten arguments fill ten fields one to one. Because ids
 * repeat, several fields name the same view: thumbnailImage and imageView, ivVideoPlay and
 * overlayImage, and linearContainer and llUploadError. Each shared view must satisfy every cast
 * placed on it, or bind throws ClassCastException.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeFrameLayout;
import com.dorvovio.shape.RShapeLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 图片/视频缩略图子项视图绑定类
 * ViewBinding generated from XML: child_image_video.xml
 */
public final class ChildImageVideoBinding implements ViewBinding {

    /**
     * 根布局（ConstraintLayout）
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Comes from R.id.image_view, like imageView, so that view must be a ShapeableImageView for
     * bind to succeed.
     */
    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final ImageView ivVideoPlay;

    /**
     * The iv_video_play view again, so visibility changes made through this field also show or
     * hide ivVideoPlay.
     */
    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final RShapeFrameLayout frameContainer;

    /**
     * Comes from R.id.ll_upload_error, so that view must be an RShapeLinearLayout. llUploadError
     * is the same object.
     */
    @NonNull
    public final RShapeLinearLayout linearContainer;
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llUploadError;

    @NonNull
    public final LinearLayout llUploadLoading;


    /**
     * Every argument is kept, one per field, in declaration order. ivVideoPlay and overlayImage are
     * both ImageView, so only that pair can be swapped without a compile error.
     */
    public ChildImageVideoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeableImageView thumbnailImage,
            @NonNull ImageView ivVideoPlay,
            @NonNull ImageView overlayImage,
            @NonNull RShapeFrameLayout frameContainer,
            @NonNull RShapeLinearLayout linearContainer,
            @NonNull ImageView imageView,
            @NonNull ImageView ivDelete,
            @NonNull LinearLayout llUploadError,
            @NonNull LinearLayout llUploadLoading) {
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.ivVideoPlay = ivVideoPlay;
        this.overlayImage = overlayImage;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.imageView = imageView;
        this.ivDelete = ivDelete;
        this.llUploadError = llUploadError;
        this.llUploadLoading = llUploadLoading;
    }

    /**
     * 获取根View（ConstraintLayout主容器）
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChildImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the item's root layout attributes produce no layout params until
        // someone adds it with their own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildImageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the ConstraintLayout root, not the parent, is returned and
        // cast in bind.
        View root = inflater.inflate(R.layout.child_image_video, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildImageVideoBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so image_view is fetched first for thumbnailImage
        // and again for imageView. findViewById returns the same first match both times.
        return new ChildImageVideoBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.image_view),
                required(rootView, R.id.iv_video_play),
                required(rootView, R.id.iv_video_play),
                required(rootView, R.id.frame_container),
                required(rootView, R.id.ll_upload_error),
                required(rootView, R.id.image_view),
                required(rootView, R.id.iv_delete),
                required(rootView, R.id.ll_upload_error),
                required(rootView, R.id.ll_upload_loading));
    }

    /**
     * T is erased to View here, so the narrowing cast happens in bind where each result meets its
     * parameter type.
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
