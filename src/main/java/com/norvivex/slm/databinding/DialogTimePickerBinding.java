/*
 * Binds the dialog_time_picker layout, a FrameLayout holding a single TimePicker, and exposes that
 * picker under two field names. inflate builds the tree and bind looks up R.id.time_picker through
 * required.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.dialog.time.TimePicker;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TimePicker timePicker;
  /**
   * Alias of timePicker, set from it in the constructor, so both names refer to the same picker.
   */
  @NonNull
  public final TimePicker timepicker;


  public DialogTimePickerBinding(@NonNull FrameLayout rootView, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.timePicker = timePicker;
    this.timepicker = this.timePicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout and the view at time_picker must be this TimePicker class, or
    // the casts throw ClassCastException.
    return new DialogTimePickerBinding(
        (FrameLayout) rootView,
        required(rootView, R.id.time_picker));
  }

  /**
   * Throws NullPointerException with the package:id/entry name when time_picker is absent.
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
