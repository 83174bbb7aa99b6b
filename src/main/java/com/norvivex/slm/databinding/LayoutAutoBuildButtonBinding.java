package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

/**
 * References to three filled buttons, one framed button and their row, all under a LinearLayout
 * root.
 */
public final class LayoutAutoBuildButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FillStyleButton firstButton;

  @NonNull
  public final FillStyleButton secondButton;

  @NonNull
  public final FillStyleButton thirdButton;

  @NonNull
  public final FrameStyleButton frameButton;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Fields are final, so a newly inflated layout needs a new binding rather than reassigned
   * fields.
   */
  public LayoutAutoBuildButtonBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton firstButton, @NonNull FillStyleButton secondButton,
      @NonNull FillStyleButton thirdButton, @NonNull FrameStyleButton frameButton,
      @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.frameButton = frameButton;
    this.buttonLayout = buttonLayout;
  }

  /**
   * Returns the LinearLayout passed as rootView, not buttonLayout, though both share a type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
