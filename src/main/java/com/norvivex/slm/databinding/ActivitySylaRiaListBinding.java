package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds no child views; getRoot returns the FrameLayout passed to the constructor.
 */
public final class ActivitySylaRiaListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivitySylaRiaListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
