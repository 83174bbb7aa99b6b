package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

/**
 * 时间选择器
 */
public final class ViewTimePickerBinding implements ViewBinding {
  /**
   * Views of the date-time picker, with one WheelView for each unit from year to second.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View view;

  @NonNull
  public final WheelView wlDay;

  @NonNull
  public final WheelView wlHour;

  @NonNull
  public final WheelView wlMinute;

  @NonNull
  public final WheelView wlMonth;

  @NonNull
  public final WheelView wlSecond;

  @NonNull
  public final WheelView wlYear;

  /**
   * The wheels are not passed in year-to-second order: wlDay and wlHour come first, the header
   * layout sits between them and the rest, and wlYear is last. Six WheelViews mean a misordered
   * call still compiles.
   */
  public ViewTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView wlDay,
      @NonNull WheelView wlHour, @NonNull LinearLayout llHeader, @NonNull WheelView wlMinute,
      @NonNull WheelView wlMonth, @NonNull WheelView wlSecond, @NonNull TextView tvCancel,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvYear,
      @NonNull View view, @NonNull WheelView wlYear) {
    this.rootView = rootView;
    this.wlDay = wlDay;
    this.wlHour = wlHour;
    this.wlMinute = wlMinute;
    this.wlMonth = wlMonth;
    this.wlSecond = wlSecond;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.view = view;
    this.wlYear = wlYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
