/*
 * Wraps R.layout.view_single_image, a LinearLayout root with ConstraintLayouts, image views, shape
 * layouts and TextViews. bind fetches the children through required in parameter order. Six ids
 * are each passed twice, so six pairs of fields share one view each.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeFrameLayout;
import com.dorvovio.shape.RShapeLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 图片-单图
 */
public final class ViewSingleImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView corner;

  @NonNull
  public final RShapeFrameLayout num;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ShapeableImageView siv;

  @NonNull
  public final RShapeLinearLayout status;

  @NonNull
  public final RShapeFrameLayout title;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llUploadError;

  @NonNull
  public final LinearLayout llUploadLoading;

  @NonNull
  public final View shapeFl;

  @NonNull
  public final TextView tvError;


  public ViewSingleImageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView siv,
      @NonNull ImageView corner, @NonNull ImageView play, @NonNull RShapeFrameLayout num,
      @NonNull RShapeLinearLayout status, @NonNull RShapeFrameLayout title,
      @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout cl,
      @NonNull ImageView imageView,
      @NonNull ImageView ivDelete,
      @NonNull ImageView ivUpload,
      @NonNull LinearLayout llUploadError,
      @NonNull LinearLayout llUploadLoading,
      @NonNull View shapeFl,
      @NonNull TextView tvError) {
    // Fields are set straight from parameters with no copying between them; the sharing comes only
    // from bind.
    this.rootView = rootView;
    // When built by bind, container and cl are the same ConstraintLayout and siv and imageView the
    // same image. corner and ivDelete are the same ImageView, as are play and ivUpload.
    this.container = container;
    this.corner = corner;
    // num and shapeFl share the shape_fl view, and status and llUploadError share ll_upload_error.
    // Hiding or showing one field of a pair therefore affects the other.
    this.num = num;
    this.play = play;
    this.siv = siv;
    this.status = status;
    this.title = title;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.cl = cl;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
    this.ivUpload = ivUpload;
    this.llUploadError = llUploadError;
    this.llUploadLoading = llUploadLoading;
    this.shapeFl = shapeFl;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the layout's root. attachToParent true
    // requires a non-null parent for the later addView.
    View root = inflater.inflate(R.layout.view_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleImageBinding bind(@NonNull View rootView) {
    // Each shared view must satisfy the narrower of its two parameter types. image_view must be a
    // ShapeableImageView, shape_fl an RShapeFrameLayout and ll_upload_error an RShapeLinearLayout,
    // or bind fails with ClassCastException. Lookups run left to right, so the first missing id in
    // this list is reported.
    return new ViewSingleImageBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.cl),
        required(rootView, R.id.image_view),
        required(rootView, R.id.iv_delete),
        required(rootView, R.id.iv_upload),
        required(rootView, R.id.shape_fl),
        required(rootView, R.id.ll_upload_error),
        required(rootView, R.id.title),
        required(rootView, R.id.tv_state),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.cl),
        required(rootView, R.id.image_view),
        required(rootView, R.id.iv_delete),
        required(rootView, R.id.iv_upload),
        required(rootView, R.id.ll_upload_error),
        required(rootView, R.id.ll_upload_loading),
        required(rootView, R.id.shape_fl),
        required(rootView, R.id.tv_error));
  }

  /**
   * A missing id throws NullPointerException with the name getResourceName returns for it.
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
