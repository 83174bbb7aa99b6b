package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * LC关联附件子项视图绑定类
 * ViewBinding generated from XML: child_lc_attachment.xml
 */
public final class ChildLcAttachmentBinding implements ViewBinding {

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
    public final LinearLayout actionLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeMenuLayout swipeMenu;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView renameText;

    @NonNull
    public final TextView uploaderText;

    /**
     * Arguments map one to one onto fields in declaration order, and none is dropped. The seven
     * TextView arguments share a type, so their order is checked only by position.
     */
    public ChildLcAttachmentBinding(
            @NonNull SwipeMenuLayout rootView,
            @NonNull ShapeableImageView fileImage,
            @NonNull ImageView typeIcon,
            @NonNull LinearLayout infoLayout,
            @NonNull LinearLayout actionLayout,
            @NonNull ProgressBar progressBar,
            @NonNull SwipeMenuLayout swipeMenu,
            @NonNull TextView nameText,
            @NonNull TextView sizeText,
            @NonNull TextView dateText,
            @NonNull TextView statusText,
            @NonNull TextView deleteText,
            @NonNull TextView shareText,
            @NonNull TextView renameText,
            @NonNull TextView uploaderText) {
        this.rootLayout = rootView;
        this.fileImage = fileImage;
        this.typeIcon = typeIcon;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.progressBar = progressBar;
        // rootLayout and swipeMenu are both SwipeMenuLayout but are stored separately. The
        // constructor does not require them to be different views.
        this.swipeMenu = swipeMenu;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.deleteText = deleteText;
        this.shareText = shareText;
        this.renameText = renameText;
        this.uploaderText = uploaderText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout, the rootView argument, not swipeMenu.
        return rootLayout;
    }

}
