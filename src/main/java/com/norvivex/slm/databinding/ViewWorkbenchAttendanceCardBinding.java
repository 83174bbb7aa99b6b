package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 工作台-打卡卡片
 */
public final class ViewWorkbenchAttendanceCardBinding implements ViewBinding {
  /**
   * Views of the workbench clock-in card. Callers reach the clock group through clockGroup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout clockGroup;

  public ViewWorkbenchAttendanceCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout clockGroup) {
    this.rootView = rootView;
    this.clockGroup = clockGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
