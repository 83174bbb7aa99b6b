package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * LC明细附件子项视图绑定类
 * ViewBinding generated from XML: child_lc_details_attachment.xml
 */
public final class ChildLcDetailsAttachmentBinding implements ViewBinding {

    /**
     * 根视图SwipeMenuLayout
     */
    @NonNull
    public final SwipeMenuLayout rootLayout;

    @NonNull
    public final ShapeableImageView fileImage;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView uploaderText;

    /**
     * swipeMenu is accepted but kept in no field. The fields match ChildLcAttachmentBinding
     * without actionLayout, progressBar, deleteText, shareText and renameText.
     */
    public ChildLcDetailsAttachmentBinding(
            @NonNull SwipeMenuLayout rootView,
            @NonNull ShapeableImageView fileImage,
            @NonNull ImageView typeIcon,
            @NonNull LinearLayout infoLayout,
            @NonNull SwipeMenuLayout swipeMenu,
            @NonNull TextView nameText,
            @NonNull TextView sizeText,
            @NonNull TextView dateText,
            @NonNull TextView statusText,
            @NonNull TextView uploaderText) {
        this.rootLayout = rootView;
        this.fileImage = fileImage;
        this.typeIcon = typeIcon;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.statusText = statusText;
        // The five TextView arguments share a type, so their order is checked only by position.
        this.uploaderText = uploaderText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the rootView argument. The field is final, so the same instance is returned on
        // every call.
        return rootLayout;
    }

}
