package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeEditText confirmPasswordText;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final TextView hintText1;

  @NonNull
  public final TextView hintText2;

  @NonNull
  public final ThemeEditText passwordText;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final FillStyleButton submitButton;

  /**
   * Several arguments share a type: passwordText precedes confirmPasswordText, firstCheckBox
   * precedes secondCheckBox, hintText1 precedes hintText2. Swapping two of the same type compiles
   * and cross-wires the fields.
   */
  public ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull FillStyleButton button,
      @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
      @NonNull ThemeEditText passwordText, @NonNull ThemeEditText confirmPasswordText,
      @NonNull TextView hintText1, @NonNull TextView hintText2) {
    this.rootView = rootView;
    this.confirmPasswordText = confirmPasswordText;
    this.firstCheckBox = firstCheckBox;
    this.hintText1 = hintText1;
    this.hintText2 = hintText2;
    this.passwordText = passwordText;
    this.secondCheckBox = secondCheckBox;
    // Exposed as submitButton although the parameter is named button.
    this.submitButton = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
