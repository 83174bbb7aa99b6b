/*
 * Binds the views of a child_lc_details_attachment row, rooted at a SwipeMenuLayout, to typed
 * fields. inflate creates the row and hands it to bind, which performs fifteen lookups over twelve
 * ids. The constructor keeps fifteen of its sixteen arguments and discards swipeMenu. Repeated ids
 * make imageView and typeIcon one view, infoLayout and linearLayout one view, and nameText and
 * tvName one view. Each lookup throws if its id is absent, so a constructed binding has no null
 * fields.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * LC明细附件子项视图绑定类
 * ViewBinding generated from XML: child_lc_details_attachment.xml
 */
public final class ChildLcDetailsAttachmentBinding implements ViewBinding {

    /**
     * 根视图SwipeMenuLayout
     */
    @NonNull
    public final SwipeMenuLayout rootLayout;

    /**
     * From R.id.image_view, which must be a ShapeableImageView. typeIcon is the same object.
     */
    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final ImageView typeIcon;

    /**
     * The linear_layout view, also reachable as linearLayout.
     */
    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Shares the tv_name TextView with tvName, so text set through one is what the other returns.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView dateText;

    /**
     * From R.id.status_text, a lookup that no other field here uses.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView uploaderText;
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvFileType;

    @NonNull
    public final TextView tvFileTypePlaceholder;

    @NonNull
    public final TextView tvName;

    /** The play mark shown over a video's thumbnail. */
    @NonNull
    public final ImageView ivVideoPlay;


    /**
     * swipeMenu is fetched from R.id.root_layout and cast to SwipeMenuLayout, so that id must
     * exist with that class, yet the argument is not stored. The other fifteen arguments fill
     * fields of the same name, with rootView becoming rootLayout.
     */
    public ChildLcDetailsAttachmentBinding(
            @NonNull SwipeMenuLayout rootView,
            @NonNull ShapeableImageView imageView,
            @NonNull ImageView typeIcon,
            @NonNull LinearLayout infoLayout,
            @NonNull SwipeMenuLayout swipeMenu,
            @NonNull TextView nameText,
            @NonNull TextView tvFileSize,
            @NonNull TextView dateText,
            @NonNull TextView statusText,
            @NonNull TextView uploaderText,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView tvDownload,
            @NonNull TextView tvFileType,
            @NonNull TextView tvFileTypePlaceholder,
            @NonNull TextView tvName,
            @NonNull ImageView ivVideoPlay) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.typeIcon = typeIcon;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.tvFileSize = tvFileSize;
        this.dateText = dateText;
        this.statusText = statusText;
        this.uploaderText = uploaderText;
        this.linearLayout = linearLayout;
        this.tvDownload = tvDownload;
        this.tvFileType = tvFileType;
        this.tvFileTypePlaceholder = tvFileTypePlaceholder;
        this.tvName = tvName;
        this.ivVideoPlay = ivVideoPlay;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChildLcDetailsAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildLcDetailsAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the row itself, so bind always sees the SwipeMenuLayout.
        View root = inflater.inflate(R.layout.child_lc_details_attachment, parent, false);
        // parent must be non-null here, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildLcDetailsAttachmentBinding bind(@NonNull View rootView) {
        // image_view, linear_layout and tv_name are each searched twice. Both searches return the
        // same view, which is how the aliased fields arise.
        return new ChildLcDetailsAttachmentBinding(
                (SwipeMenuLayout) rootView,
                required(rootView, R.id.image_view),
                required(rootView, R.id.image_view),
                required(rootView, R.id.linear_layout),
                required(rootView, R.id.root_layout),
                required(rootView, R.id.tv_name),
                required(rootView, R.id.tv_file_size),
                required(rootView, R.id.date_text),
                required(rootView, R.id.status_text),
                required(rootView, R.id.uploader_text),
                required(rootView, R.id.linear_layout),
                required(rootView, R.id.tv_download),
                required(rootView, R.id.tv_file_type),
                required(rootView, R.id.tv_file_type_placeholder),
                required(rootView, R.id.tv_name),
                required(rootView, R.id.iv_video_play));
    }

    /**
     * Erased to View at run time, so a class mismatch shows up in bind as ClassCastException, not
     * here.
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
