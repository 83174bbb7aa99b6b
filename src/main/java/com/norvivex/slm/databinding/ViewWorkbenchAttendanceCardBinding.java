/*
 * Wraps R.layout.view_workbench_attendance_card, whose root is a FrameLayout holding ImageViews
 * and a LinearLayout clockGroup. bind requires each of its three child ids and passes the views to
 * the constructor.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 工作台-打卡卡片
 */
public final class ViewWorkbenchAttendanceCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout clockGroup;
  @NonNull
  public final ImageView imageView;


  public ViewWorkbenchAttendanceCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout clockGroup,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.clockGroup = clockGroup;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkbenchAttendanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkbenchAttendanceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the layout root. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_workbench_attendance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkbenchAttendanceCardBinding bind(@NonNull View rootView) {
    // The root is cast to FrameLayout first, so another root type fails with ClassCastException
    // before any lookup. The lookups then run left to right, and the first missing id is reported.
    return new ViewWorkbenchAttendanceCardBinding(
        (FrameLayout) rootView,
        required(rootView, R.id.icon),
        required(rootView, R.id.clock_group),
        required(rootView, R.id.image_view));
  }

  /**
   * T follows the receiving parameter, so clock_group must be a LinearLayout and icon and
   * image_view must be ImageViews, or the call in bind fails with ClassCastException.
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
