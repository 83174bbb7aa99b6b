package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeFrameLayout;
import com.dorvovio.shape.RShapeLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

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

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final RShapeFrameLayout frameContainer;

    @NonNull
    public final RShapeLinearLayout linearContainer;

    /**
     * Every argument is kept, one per field, in declaration order. playIcon and overlayImage are
     * both ImageView, so only that pair can be swapped without a compile error.
     */
    public ChildImageVideoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeableImageView thumbnailImage,
            @NonNull ImageView playIcon,
            @NonNull ImageView overlayImage,
            @NonNull RShapeFrameLayout frameContainer,
            @NonNull RShapeLinearLayout linearContainer) {
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.playIcon = playIcon;
        this.overlayImage = overlayImage;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
    }

    /**
     * 获取根View（ConstraintLayout主容器）
     */
    @Override
    @NonNull
    public View getRoot() {
        // Returns the rootLayout argument. The field is final, so the same instance is returned on
        // every call.
        return rootLayout;
    }

}
