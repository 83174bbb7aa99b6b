package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLorvoDexDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Stores a single view, rootLayout, which getRoot returns on every call.
   */
  public ActivityLorvoDexDetailsBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout placeholder) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
