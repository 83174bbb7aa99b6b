/*
 * Binds the activity_user_info layout: a ScrollView root with numbered text rows, an update-time
 * text, a SwitchView, and name, role, department, corporate-info and state texts. inflate builds
 * the tree and calls bind. bind looks up each id once, in the constructor's parameter order, so
 * every field holds the result of its own lookup.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.SwitchView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  /**
   * The only child that is not a TextView. A view_switch that is not a SwitchView makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SwitchView viewSwitch;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView updateTimeText;
  @NonNull
  public final TextView tvCorporateInfo;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvState;


  /**
   * Five TextViews are positional: first, second, third, fourth, then updateTimeText, with
   * viewSwitch last. Reordering same-typed arguments compiles but binds fields to the wrong views.
   */
  public ActivityUserInfoBinding(@NonNull ScrollView rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView updateTimeText, @NonNull SwitchView viewSwitch,
      @NonNull TextView tvCorporateInfo,
      @NonNull TextView tvDepartment,
      @NonNull TextView tvName,
      @NonNull TextView tvRole,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.viewSwitch = viewSwitch;
    this.thirdText = thirdText;
    this.updateTimeText = updateTimeText;
    this.tvCorporateInfo = tvCorporateInfo;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and no container LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the ScrollView root that bind casts; a
    // parent still sets its LayoutParams.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // True needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Lookups run in parameter order, so the first missing id is the one named. For example,
    // without tv_role the nine lookups before it succeed and tv_role is reported.
    return new ActivityUserInfoBinding(
        (ScrollView) rootView,
        required(rootView, R.id.first_text),
        required(rootView, R.id.second_text),
        required(rootView, R.id.third_text),
        required(rootView, R.id.fourth_text),
        required(rootView, R.id.update_time_text),
        required(rootView, R.id.view_switch),
        required(rootView, R.id.tv_corporate_info),
        required(rootView, R.id.tv_department),
        required(rootView, R.id.tv_name),
        required(rootView, R.id.tv_role),
        required(rootView, R.id.tv_state));
  }

  /**
   * A null lookup becomes a NullPointerException naming the resource. A class mismatch passes here
   * and fails with ClassCastException at the caller.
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
