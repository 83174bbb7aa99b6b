package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;

public final class ActivityPasswordAuthenticateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ThemeEditText editText;

  @NonNull
  public final FillStyleButton submitButton;

  /**
   * The button argument becomes the submitButton field and comes second, before checkBox, so
   * arguments follow this order, not the field order.
   */
  public ActivityPasswordAuthenticateBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton button, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout commonForgetLayout, @NonNull ThemeEditText editText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editText = editText;
    this.submitButton = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
