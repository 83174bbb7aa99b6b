/*
 * Binds the activity_attendance layout: bind finds tab_attendance and vp_attendance under the
 * LinearLayout root, and the constructor stores each under two field names. Code that sets up
 * tabLayout and code that sets up tabAttendance therefore work on one widget. A second adapter set
 * on the pager through its other name replaces the first.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final TabLayout tabAttendance;

  @NonNull
  public final ViewPager2 vpAttendance;


  /**
   * The parameters come in type pairs, TabLayout then ViewPager2 twice, so the order in bind
   * decides which id lands in which field.
   */
  public ActivityAttendanceBinding(@NonNull LinearLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabAttendance,
      @NonNull ViewPager2 vpAttendance) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.tabAttendance = tabAttendance;
    this.vpAttendance = vpAttendance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent passed here only lends layout parameters; a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // The layout has one strip and one pager: tabLayout and viewPager are tabAttendance and vpAttendance.
    return new ActivityAttendanceBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.tab_attendance),
        required(rootView, R.id.vp_attendance),
        required(rootView, R.id.tab_attendance),
        required(rootView, R.id.vp_attendance));
  }

  /**
   * Never returns null: a missing id throws NullPointerException naming the resource.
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
