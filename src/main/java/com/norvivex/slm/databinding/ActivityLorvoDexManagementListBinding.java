package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLorvoDexManagementListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Stores a single view, rootLayout, which getRoot returns on every call.
   */
  public ActivityLorvoDexManagementListBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout placeholder) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
