/*
 * Binds the activity_alarm_record_details layout, a LinearLayout holding two action buttons, a tab
 * strip and a pager. bind looks up each child by id and the constructor stores it. Several fields
 * receive the same view object, so they are two names for one widget.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityAlarmRecordDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameStyleButton leftButton;

  @NonNull
  public final FillStyleButton rightButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;
  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnNewWorkOrder;


  /**
   * tabLayout and viewPager2 are only stored here, not linked. Tab and page pairing is left to the
   * caller.
   */
  public ActivityAlarmRecordDetailsBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameStyleButton leftButton, @NonNull FillStyleButton rightButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2,
      @NonNull Button btnEnd,
      @NonNull Button btnNewWorkOrder) {
    this.rootLayout = rootLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
    this.btnEnd = btnEnd;
    this.btnNewWorkOrder = btnNewWorkOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAlarmRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true and a null parent, parent.addView throws NullPointerException after
    // inflation has already run.
    View root = inflater.inflate(R.layout.activity_alarm_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmRecordDetailsBinding bind(@NonNull View rootView) {
    // leftButton and btnNewWorkOrder both get btn_new_work_order, and rightButton and btnEnd both
    // get btn_end. Each of those views must pass both of its parameter types (FrameStyleButton and
    // Button, or FillStyleButton and Button), or bind throws ClassCastException. A click listener
    // set through one name replaces one set through the other.
    return new ActivityAlarmRecordDetailsBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn_new_work_order),
        required(rootView, R.id.btn_end),
        required(rootView, R.id.tab_layout),
        required(rootView, R.id.view_pager2),
        required(rootView, R.id.btn_end),
        required(rootView, R.id.btn_new_work_order));
  }

  /**
   * The type of the found view is checked where bind passes it on, so only a missing id is
   * reported here, as NullPointerException with the id's resource name.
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
