package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.app.view.text.ThemeEditText;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeEditText editText;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewPrompt;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Three TextViews follow editText in hint, prompt, title order; since they share a type, callers
   * must keep that order or each field points at another view.
   */
  public ActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeEditText editText, @NonNull TextView textViewHint,
      @NonNull TextView textViewPrompt, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.textViewHint = textViewHint;
    this.textViewPrompt = textViewPrompt;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
