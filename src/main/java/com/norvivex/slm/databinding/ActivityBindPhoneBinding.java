package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;

/**
 * Holds the phone and code inputs, their labels, the notice text and the send-code text. Fields
 * are final.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FillStyleButton submitButton;

  @NonNull
  public final ThemeEditText phoneInput;

  @NonNull
  public final ThemeEditText codeInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView sendCodeText;

  /**
   * Two ThemeEditText and four TextView parameters are positional. Swapping the inputs or any two
   * texts compiles but shows content in the wrong view.
   */
  public ActivityBindPhoneBinding(@NonNull LinearLayout rootLayout,
      @NonNull FillStyleButton submitButton, @NonNull ConstraintLayout container,
      @NonNull ThemeEditText phoneInput, @NonNull ThemeEditText codeInput,
      @NonNull TextView phoneLabel, @NonNull TextView codeLabel, @NonNull TextView noticeText,
      @NonNull TextView sendCodeText) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.phoneLabel = phoneLabel;
    this.codeLabel = codeLabel;
    this.noticeText = noticeText;
    this.sendCodeText = sendCodeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same rootLayout instance on every call.
    return rootLayout;
  }

}
