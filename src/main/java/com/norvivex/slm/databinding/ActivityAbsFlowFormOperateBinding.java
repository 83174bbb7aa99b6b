/*
 * Wraps the activity_abs_flow_form_operate layout. inflate builds it, bind checks that the three
 * form containers and the two buttons exist, and the constructor stores them beside the
 * LinearLayout root. The binding only holds references; what goes into the form containers is up
 * to the caller.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityAbsFlowFormOperateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout fixedFormLayout;

  @NonNull
  public final LinearLayout configFormLayout;

  @NonNull
  public final LinearLayout autoFormLayout;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnCancel;


  public ActivityAbsFlowFormOperateBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout fixedFormLayout, @NonNull LinearLayout configFormLayout,
      @NonNull LinearLayout autoFormLayout,
      @NonNull Button btn,
      @NonNull Button btnCancel) {
    this.rootLayout = rootLayout;
    this.fixedFormLayout = fixedFormLayout;
    this.configFormLayout = configFormLayout;
    this.autoFormLayout = autoFormLayout;
    this.btn = btn;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAbsFlowFormOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbsFlowFormOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then calling addView keeps one path for both cases. A caller that
    // sets attachToParent must not add getRoot to the parent again, since a view can have only one
    // parent and addView rejects a second.
    View root = inflater.inflate(R.layout.activity_abs_flow_form_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsFlowFormOperateBinding bind(@NonNull View rootView) {
    // A layout whose root is not a LinearLayout fails here with ClassCastException before any
    // child lookup runs.
    return new ActivityAbsFlowFormOperateBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.fixed_form_layout),
        required(rootView, R.id.config_form_layout),
        required(rootView, R.id.auto_form_layout),
        required(rootView, R.id.btn),
        required(rootView, R.id.btn_cancel));
  }

  /**
   * Returns the view found for id or throws NullPointerException with its resource name; it never
   * returns null, which is what lets every field be NonNull.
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
