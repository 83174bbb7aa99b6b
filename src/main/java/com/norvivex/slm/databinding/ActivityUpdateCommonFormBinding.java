package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;

public final class ActivityUpdateCommonFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonFormContainer;

  @NonNull
  public final FillStyleButton submitButton;

  /**
   * submitButton is passed before commonFormContainer, the reverse of field order. rootView and
   * commonFormContainer are both LinearLayouts but are separate views.
   */
  public ActivityUpdateCommonFormBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton submitButton, @NonNull LinearLayout commonFormContainer) {
    this.rootView = rootView;
    this.commonFormContainer = commonFormContainer;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
