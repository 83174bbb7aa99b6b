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
 * Holds the mail and code inputs, their labels, the notice text and the send-code text. Fields are
 * final.
 */
public final class ActivityBindMailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FillStyleButton submitButton;

  @NonNull
  public final ThemeEditText mailInput;

  @NonNull
  public final ThemeEditText codeInput;

  @NonNull
  public final TextView mailLabel;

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
  public ActivityBindMailBinding(@NonNull LinearLayout rootLayout,
      @NonNull FillStyleButton submitButton, @NonNull ConstraintLayout container,
      @NonNull ThemeEditText mailInput, @NonNull ThemeEditText codeInput,
      @NonNull TextView mailLabel, @NonNull TextView codeLabel, @NonNull TextView noticeText,
      @NonNull TextView sendCodeText) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.mailInput = mailInput;
    this.codeInput = codeInput;
    this.mailLabel = mailLabel;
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
