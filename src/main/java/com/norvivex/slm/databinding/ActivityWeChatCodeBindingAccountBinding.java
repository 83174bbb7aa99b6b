package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;

public final class ActivityWeChatCodeBindingAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite its name, textView6 is a FillStyleButton; it is passed second, right after the root.
   */
  @NonNull
  public final FillStyleButton textView6;

  @NonNull
  public final ThemeEditText editTextAccount;

  @NonNull
  public final ThemeEditText editTextVerificationCode;

  @NonNull
  public final LinearLayout loginInputLayout1;

  @NonNull
  public final LinearLayout loginInputLayout2;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewVerificationCode;

  /**
   * The account and verification-code ThemeEditTexts, loginInputLayout1 and loginInputLayout2, and
   * the three trailing TextViews are all positional; a same-typed swap compiles and mis-binds
   * fields. The ConstraintLayout loginInputLayout is distinct from both numbered layouts.
   */
  public ActivityWeChatCodeBindingAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton textView6, @NonNull ConstraintLayout loginInputLayout,
      @NonNull ThemeEditText editTextAccount,
      @NonNull ThemeEditText editTextVerificationCode, @NonNull LinearLayout loginInputLayout1,
      @NonNull LinearLayout loginInputLayout2, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle, @NonNull TextView textViewVerificationCode) {
    this.rootView = rootView;
    this.textView6 = textView6;
    this.editTextAccount = editTextAccount;
    this.editTextVerificationCode = editTextVerificationCode;
    this.loginInputLayout1 = loginInputLayout1;
    this.loginInputLayout2 = loginInputLayout2;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.textViewVerificationCode = textViewVerificationCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
