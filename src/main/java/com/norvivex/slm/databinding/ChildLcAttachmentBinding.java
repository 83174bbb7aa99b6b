/*
 * Holds typed references to a child_lc_attachment row whose root is a SwipeMenuLayout. inflate
 * builds the row and calls bind, which makes twenty-four lookups over eighteen ids and passes them
 * to a constructor that copies all twenty-five arguments into fields. Repeated ids make several
 * fields aliases of one view: fileImage, typeIcon and imageView; infoLayout and linearLayout;
 * nameText and tvName; sizeText and tvFileSize; and statusText and tvError. A change made through
 * one alias shows through the others, and each shared view must pass every cast bind places on it.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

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

    /**
     * Fetched from R.id.image_view, which must therefore be a ShapeableImageView even though
     * typeIcon and imageView need only ImageView.
     */
    @NonNull
    public final ShapeableImageView fileImage;

    @NonNull
    public final ImageView typeIcon;

    /**
     * The linear_layout view, also exposed as linearLayout.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView percentText;

    /**
     * Fetched by R.id.root_layout. findViewById checks rootView itself before its children, so if
     * the root carries that id, this is the same object as rootLayout.
     */
    @NonNull
    public final SwipeMenuLayout swipeMenu;

    /**
     * Looked up from R.id.tv_name, so it is the TextView also held in tvName.
     */
    @NonNull
    public final TextView nameText;

    /**
     * The tv_file_size view, which tvFileSize also refers to.
     */
    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView dateText;

    /**
     * Filled from R.id.tv_error, the same view as tvError, so text written through either field
     * overwrites what the other set.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView tvRename;

    @NonNull
    public final TextView uploaderText;
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvFileType;

    @NonNull
    public final TextView tvFileTypePlaceholder;

    @NonNull
    public final TextView tvName;


    /**
     * Each argument lands in the field of the same name except rootView, which becomes rootLayout,
     * and nothing is dropped. Fourteen arguments are TextView, so the compiler cannot catch a
     * swapped pair among them.
     */
    public ChildLcAttachmentBinding(
            @NonNull SwipeMenuLayout rootView,
            @NonNull ShapeableImageView fileImage,
            @NonNull ImageView typeIcon,
            @NonNull LinearLayout infoLayout,
            @NonNull LinearLayout actionLayout,
            @NonNull LinearLayout llProgress,
            @NonNull ProgressBar progressBar,
            @NonNull TextView percentText,
            @NonNull SwipeMenuLayout swipeMenu,
            @NonNull TextView nameText,
            @NonNull TextView sizeText,
            @NonNull TextView dateText,
            @NonNull TextView statusText,
            @NonNull TextView tvDelete,
            @NonNull TextView shareText,
            @NonNull TextView tvRename,
            @NonNull TextView uploaderText,
            @NonNull ImageView imageView,
            @NonNull ImageView ivVideoPlay,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView tvError,
            @NonNull TextView tvFileSize,
            @NonNull TextView tvFileType,
            @NonNull TextView tvFileTypePlaceholder,
            @NonNull TextView tvName) {
        this.rootLayout = rootView;
        this.fileImage = fileImage;
        this.typeIcon = typeIcon;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.llProgress = llProgress;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.swipeMenu = swipeMenu;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.tvDelete = tvDelete;
        this.shareText = shareText;
        this.tvRename = tvRename;
        this.uploaderText = uploaderText;
        this.imageView = imageView;
        this.ivVideoPlay = ivVideoPlay;
        this.linearLayout = linearLayout;
        this.tvError = tvError;
        this.tvFileSize = tvFileSize;
        this.tvFileType = tvFileType;
        this.tvFileTypePlaceholder = tvFileTypePlaceholder;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChildLcAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the row gets no layout params from the inflater and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildLcAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the SwipeMenuLayout row itself, which bind requires for its
        // cast.
        View root = inflater.inflate(R.layout.child_lc_attachment, parent, false);
        // parent must be non-null when this is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildLcAttachmentBinding bind(@NonNull View rootView) {
        // image_view is searched three times, and tv_name, tv_file_size, tv_error and
        // linear_layout twice each. Each repeat returns the same view, since findViewById yields
        // the first match.
        return new ChildLcAttachmentBinding(
                (SwipeMenuLayout) rootView,
                required(rootView, R.id.image_view),
                required(rootView, R.id.image_view),
                required(rootView, R.id.linear_layout),
                required(rootView, R.id.action_layout),
                required(rootView, R.id.ll_progress),
                required(rootView, R.id.progress_bar),
                required(rootView, R.id.percent_text),
                required(rootView, R.id.root_layout),
                required(rootView, R.id.tv_name),
                required(rootView, R.id.tv_file_size),
                required(rootView, R.id.date_text),
                required(rootView, R.id.tv_error),
                required(rootView, R.id.tv_delete),
                required(rootView, R.id.share_text),
                required(rootView, R.id.tv_rename),
                required(rootView, R.id.uploader_text),
                required(rootView, R.id.image_view),
                required(rootView, R.id.iv_video_play),
                required(rootView, R.id.linear_layout),
                required(rootView, R.id.tv_error),
                required(rootView, R.id.tv_file_size),
                required(rootView, R.id.tv_file_type),
                required(rootView, R.id.tv_file_type_placeholder),
                required(rootView, R.id.tv_name));
    }

    /**
     * The first absent id in bind's argument order raises the exception, with the id's resource
     * name in the message.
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
