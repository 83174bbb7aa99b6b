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

/**
 * 图片-单图
 */
public final class ViewSingleImageBinding implements ViewBinding {
  /**
   * Views of a single image tile. title is an RShapeFrameLayout, separate from the tvTitle text
   * field.
   */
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

  /**
   * The order is container, siv, corner, play, num, status, title. num and title are both
   * RShapeFrameLayout and corner and play are both ImageView, so a swap compiles.
   */
  public ViewSingleImageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView siv,
      @NonNull ImageView corner, @NonNull ImageView play, @NonNull RShapeFrameLayout num,
      @NonNull RShapeLinearLayout status, @NonNull RShapeFrameLayout title,
      @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.corner = corner;
    this.num = num;
    this.play = play;
    this.siv = siv;
    this.status = status;
    this.title = title;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
