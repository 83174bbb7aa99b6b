package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.hardCode.form.HardCodeFormChildLayout;

/**
 * Form group: a CheckBox, a HardCodeFormChildLayout and a group LinearLayout under a LinearLayout
 * root.
 */
public final class ViewHcFormGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final HardCodeFormChildLayout formChildLayout;

  @NonNull
  public final LinearLayout groupLayout;

  public ViewHcFormGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull HardCodeFormChildLayout formChildLayout, @NonNull LinearLayout groupLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.formChildLayout = formChildLayout;
    this.groupLayout = groupLayout;
  }

  /**
   * Returns rootView; groupLayout is a separate field of the same type and is not the root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
