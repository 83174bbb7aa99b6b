/*
 * Binds view_attendance_daily, whose root is a ShadowLayout, to typed fields. bind looks up eight
 * distinct ids, seven of them twice, once for a generic field and once for a field named after the
 * id; only v_divider is fetched once. Paired fields are the same view objects, so text set through
 * tvTime also shows through secondTextView. Casts happen at the bind call, so each view must
 * satisfy the stricter of its two parameter types.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewAttendanceDailyBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  /**
   * Resolved from ffl_attendance_scope; fflAttendanceScope holds the same view typed as plain
   * View.
   */
  @NonNull
  public final FillFrameLabel fillFrameLabel;

  /**
   * Same object as ivLocationPhoto.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The generic texts follow bind's order, not the named fields' order: firstTextView is tv_label,
   * secondTextView tv_time, thirdTextView tv_not_clock_in_hint, fourthTextView tv_location_info
   * and fifthTextView tv_update_clock_in.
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
  public final TextView fifthTextView;

  /**
   * The only field for v_divider, which has no twin.
   */
  @NonNull
  public final View vDivider;
  /**
   * Same view as fillFrameLabel; although typed View here, the earlier cast requires
   * ffl_attendance_scope to be a FillFrameLabel.
   */
  @NonNull
  public final View fflAttendanceScope;

  @NonNull
  public final ImageView ivLocationPhoto;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView tvNotClockInHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdateClockIn;


  public ViewAttendanceDailyBinding(@NonNull ShadowLayout rootView,
      @NonNull FillFrameLabel fillFrameLabel, @NonNull ImageView imageView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull View vDivider,
      @NonNull View fflAttendanceScope,
      @NonNull ImageView ivLocationPhoto,
      @NonNull TextView tvLabel,
      @NonNull TextView tvLocationInfo,
      @NonNull TextView tvNotClockInHint,
      @NonNull TextView tvTime,
      @NonNull TextView tvUpdateClockIn) {
    this.rootView = rootView;
    this.fillFrameLabel = fillFrameLabel;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.vDivider = vDivider;
    this.fflAttendanceScope = fflAttendanceScope;
    this.ivLocationPhoto = ivLocationPhoto;
    this.tvLabel = tvLabel;
    this.tvLocationInfo = tvLocationInfo;
    this.tvNotClockInHint = tvNotClockInHint;
    this.tvTime = tvTime;
    this.tvUpdateClockIn = tvUpdateClockIn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttendanceDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttendanceDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the ShadowLayout root rather than the parent, so the
    // cast in bind holds.
    View root = inflater.inflate(R.layout.view_attendance_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttendanceDailyBinding bind(@NonNull View rootView) {
    // The layout has each view once: the generic fields are the range label, the
    // photo and the five texts the code names.
    return new ViewAttendanceDailyBinding(
        (ShadowLayout) rootView,
        required(rootView, R.id.ffl_attendance_scope),
        required(rootView, R.id.iv_location_photo),
        required(rootView, R.id.tv_label),
        required(rootView, R.id.tv_time),
        required(rootView, R.id.tv_not_clock_in_hint),
        required(rootView, R.id.tv_location_info),
        required(rootView, R.id.tv_update_clock_in),
        required(rootView, R.id.v_divider),
        required(rootView, R.id.ffl_attendance_scope),
        required(rootView, R.id.iv_location_photo),
        required(rootView, R.id.tv_label),
        required(rootView, R.id.tv_location_info),
        required(rootView, R.id.tv_not_clock_in_hint),
        required(rootView, R.id.tv_time),
        required(rootView, R.id.tv_update_clock_in));
  }

  private static <T extends View> T required(View rootView, int id) {
    // Returns the first view with the id in rootView's subtree, rootView included, or null when
    // none matches.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
