package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

public final class ActivityWeChatAccountConflictBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameStyleButton cancelButton;

  @NonNull
  public final FillStyleButton confirmButton;

  @NonNull
  public final TextView textViewPrompt;

  @NonNull
  public final TextView textViewTitle;

  /**
   * cancelButton is a FrameStyleButton and confirmButton a FillStyleButton. textViewPrompt
   * precedes textViewTitle; both are TextViews, so only position tells them apart.
   */
  public ActivityWeChatAccountConflictBinding(@NonNull LinearLayout rootView,
      @NonNull FrameStyleButton cancelButton, @NonNull FillStyleButton confirmButton,
      @NonNull TextView textViewPrompt, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.textViewPrompt = textViewPrompt;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
