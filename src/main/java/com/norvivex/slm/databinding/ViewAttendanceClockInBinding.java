/*
 * Binds view_attendance_clock_in, a LinearLayout root, to typed fields. bind resolves nine
 * distinct child ids through required, eight of them twice: once for a generically named field and
 * once for a field named after the id. circleView and cvUnableClockIn, firstImageView and
 * ivClockIn, secondImageView and ivClockScope, and each generic text view with its named twin
 * therefore refer to the same views. Only frameLayout has no twin, and the first fl_clock_in
 * lookup is discarded by the constructor.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.CircleView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewAttendanceClockInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as cvUnableClockIn, both resolved from R.id.cv_unable_clock_in.
   */
  @NonNull
  public final CircleView circleView;

  /**
   * The only field for frame_layout, which bind looks up just once.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  /**
   * Generic text fields map by bind order: firstTextView is tv_clock_title, secondTextView
   * tv_clock_time, thirdTextView tv_clock_scope_hint and fourthTextView reset_local.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;
  @NonNull
  public final CircleView cvUnableClockIn;

  @NonNull
  public final LinearLayout flClockIn;

  @NonNull
  public final ImageView ivClockIn;

  @NonNull
  public final ImageView ivClockScope;

  /**
   * The same view as fourthTextView; it is typed View here, but the earlier lookup is cast to
   * TextView, so reset_local must be a TextView for bind to succeed.
   */
  @NonNull
  public final View resetLocal;

  @NonNull
  public final TextView tvClockScopeHint;

  @NonNull
  public final TextView tvClockTime;

  @NonNull
  public final TextView tvClockTitle;


  /**
   * layoutClockIn receives fl_clock_in and is not stored; flClockIn holds that same view, which
   * must be a LinearLayout for either cast to pass.
   */
  public ViewAttendanceClockInBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView circleView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull LinearLayout layoutClockIn, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView,
      @NonNull CircleView cvUnableClockIn,
      @NonNull LinearLayout flClockIn,
      @NonNull ImageView ivClockIn,
      @NonNull ImageView ivClockScope,
      @NonNull View resetLocal,
      @NonNull TextView tvClockScopeHint,
      @NonNull TextView tvClockTime,
      @NonNull TextView tvClockTitle) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.frameLayout = frameLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.cvUnableClockIn = cvUnableClockIn;
    this.flClockIn = flClockIn;
    this.ivClockIn = ivClockIn;
    this.ivClockScope = ivClockScope;
    this.resetLocal = resetLocal;
    this.tvClockScopeHint = tvClockScopeHint;
    this.tvClockTime = tvClockTime;
    this.tvClockTitle = tvClockTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttendanceClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttendanceClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes the inflater return the LinearLayout root itself, which bind casts;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.view_attendance_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttendanceClockInBinding bind(@NonNull View rootView) {
    // The layout has each view once: the generic fields are the views the code
    // names (the grey circle, the circle's frame, the two icons, the button, the four texts).
    return new ViewAttendanceClockInBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.cv_unable_clock_in),
        required(rootView, R.id.frame_layout),
        required(rootView, R.id.iv_clock_in),
        required(rootView, R.id.iv_clock_scope),
        required(rootView, R.id.fl_clock_in),
        required(rootView, R.id.tv_clock_title),
        required(rootView, R.id.tv_clock_time),
        required(rootView, R.id.tv_clock_scope_hint),
        required(rootView, R.id.reset_local),
        required(rootView, R.id.cv_unable_clock_in),
        required(rootView, R.id.fl_clock_in),
        required(rootView, R.id.iv_clock_in),
        required(rootView, R.id.iv_clock_scope),
        required(rootView, R.id.reset_local),
        required(rootView, R.id.tv_clock_scope_hint),
        required(rootView, R.id.tv_clock_time),
        required(rootView, R.id.tv_clock_title));
  }

  /**
   * The generic return lets each call take its constructor parameter's type, so the cast, and any
   * ClassCastException, happens at the call in bind.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Reached only when findViewById finds no view with the id anywhere under rootView.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
