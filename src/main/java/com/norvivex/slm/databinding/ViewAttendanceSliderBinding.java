/*
 * Binds view_attendance_slider, a ConstraintLayout root, to one image and one text. bind looks up
 * only iv_slider and tv_title, each twice, so imageView and ivSlider are one view and textView and
 * tvTitle are another. A missing id throws NullPointerException naming it.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewAttendanceSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as ivSlider, both from R.id.iv_slider; an image or listener set on either affects
   * the single view.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Same object as tvTitle, both found under R.id.tv_title.
   */
  @NonNull
  public final TextView textView;
  @NonNull
  public final ImageView ivSlider;

  @NonNull
  public final TextView tvTitle;


  public ViewAttendanceSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull ImageView ivSlider,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.ivSlider = ivSlider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttendanceSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttendanceSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes inflate return the ConstraintLayout root itself for bind to cast.
    View root = inflater.inflate(R.layout.view_attendance_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttendanceSliderBinding bind(@NonNull View rootView) {
    return new ViewAttendanceSliderBinding(
        (ConstraintLayout) rootView,
        // imageView and textView are the thumb and the track
        required(rootView, R.id.iv_slider),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.iv_slider),
        required(rootView, R.id.tv_title));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Thrown when either of the two ids is absent from the inflated tree.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
