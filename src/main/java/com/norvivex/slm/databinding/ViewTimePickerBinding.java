/*
 * Wraps R.layout.view_time_picker, a ConstraintLayout root with six WheelViews, a header
 * LinearLayout and TextViews. bind fetches each child through required in constructor-parameter
 * order, and the constructor stores them by name. wheelYear, wheelMonth, wheelDay, wheelHour and
 * wheelMinute are second names for year, month, day, hour and minute; second has no such alias.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 时间选择器
 */
public final class ViewTimePickerBinding implements ViewBinding {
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
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final WheelView year;
  @NonNull
  public final TextView tvHm;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final WheelView wheelYear;

  @NonNull
  public final WheelView wheelMonth;

  @NonNull
  public final WheelView wheelDay;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMinute;



  /**
   * The wheels are not passed in year-to-second order: day and hour come first, the header
   * layout sits between them and the rest, and year is last. Six WheelViews mean a misordered
   * call still compiles.
   */
  public ViewTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull LinearLayout llHeader, @NonNull WheelView minute,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull TextView tvCancel,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvYear,
      @NonNull View view, @NonNull WheelView year,
      @NonNull TextView tvHm,
      @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    // Assignments are by name, so their order, which differs from the parameters, has no effect.
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.month = month;
    this.second = second;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.view = view;
    this.year = year;
    this.tvHm = tvHm;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    // The aliases copy the references just stored, so they must run after year, month, day, hour
    // and minute are assigned. A wheel set up through wheelYear is the same object as year.
    this.wheelYear = this.year;
    this.wheelMonth = this.month;
    this.wheelDay = this.day;
    this.wheelHour = this.hour;
    this.wheelMinute = this.minute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the layout root comes back for bind. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePickerBinding bind(@NonNull View rootView) {
    // Arguments are positional, matching the constructor. ll_header sits between hour and minute
    // and year comes after view, so reordering WheelView ids would still compile but fill the
    // wrong wheels.
    return new ViewTimePickerBinding(
        (ConstraintLayout) rootView,
        required(rootView, R.id.day),
        required(rootView, R.id.hour),
        required(rootView, R.id.ll_header),
        required(rootView, R.id.minute),
        required(rootView, R.id.month),
        required(rootView, R.id.second),
        required(rootView, R.id.tv_cancel),
        required(rootView, R.id.tv_day),
        required(rootView, R.id.tv_month),
        required(rootView, R.id.tv_year),
        required(rootView, R.id.view),
        required(rootView, R.id.year),
        required(rootView, R.id.tv_hm),
        required(rootView, R.id.tv_ok),
        required(rootView, R.id.tv_title));
  }

  /**
   * A missing id throws NullPointerException naming the resource. Since T follows the parameter, a
   * view of the wrong class fails with ClassCastException at the call site in bind.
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
