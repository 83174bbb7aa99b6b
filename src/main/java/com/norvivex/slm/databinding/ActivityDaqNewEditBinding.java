/*
 * Binds the activity_daq_new_edit layout, a LinearLayout with a submit button and a
 * HardCodeFormParentLayout. bind looks up low_code_layout for both formLayout and lowCodeLayout,
 * so the two fields are one view and anything added through either appears in the same container.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.hardCode.form.HardCodeFormParentLayout;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityDaqNewEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FillStyleButton btnSubmit;

  @NonNull
  public final HardCodeFormParentLayout formLayout;
  @NonNull
  public final HardCodeFormParentLayout lowCodeLayout;


  /**
   * formLayout and lowCodeLayout share a type, so the order here cannot catch a mix-up; both
   * receive the same view from bind in any case.
   */
  public ActivityDaqNewEditBinding(@NonNull LinearLayout rootLayout,
      @NonNull FillStyleButton btnSubmit, @NonNull HardCodeFormParentLayout formLayout,
      @NonNull HardCodeFormParentLayout lowCodeLayout) {
    this.rootLayout = rootLayout;
    this.btnSubmit = btnSubmit;
    this.formLayout = formLayout;
    this.lowCodeLayout = lowCodeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDaqNewEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaqNewEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters only; the root is attached on the next lines when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daq_new_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaqNewEditBinding bind(@NonNull View rootView) {
    return new ActivityDaqNewEditBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn_submit),
        required(rootView, R.id.low_code_layout),
        required(rootView, R.id.low_code_layout));
  }

  /**
   * A missing btn_submit or low_code_layout throws NullPointerException naming the id; btn_submit
   * is checked first.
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
