/*
 * Wraps the view_lc_attachment layout, rooted in a LinearLayout, with one final field per child
 * view. Either inflate overload builds the tree and hands the root to bind, which looks each id up
 * through required and passes the views to the constructor in its parameter order. Field ll is
 * looked up by R.id.root_layout and llFiles by R.id.ll_files.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcAttachmentBinding implements ViewBinding {
    @NonNull public final ImageView ivUpload;
    @NonNull public final LinearLayout ll;
    @NonNull public final LinearLayout llFiles;
    @NonNull public final TextView tvError;
    @NonNull public final TextView tvTitle;

    @NonNull public final LinearLayout rootLayout;

    /**
     * Every argument is stored as given; the constructor does no lookups, so it also accepts views
     * built in code.
     */
    public ViewLcAttachmentBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivUpload,
            @NonNull LinearLayout ll, @NonNull LinearLayout llFiles, @NonNull TextView tvError,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivUpload = ivUpload;
        this.ll = ll;
        this.llFiles = llFiles;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the outer layout, never ll or llFiles.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root LayoutParams of the parent's type without attaching it;
    // attaching happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lc_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcAttachmentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout, and NullPointerException for
    // the first of the five ids that is absent.
    return new ViewLcAttachmentBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.iv_upload),
        required(rootView, R.id.root_layout),
        required(rootView, R.id.ll_files),
        required(rootView, R.id.tv_error),
        required(rootView, R.id.tv_title));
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
