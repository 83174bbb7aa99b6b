package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a placeholder tab item. It keeps only its ConstraintLayout root.
 */
public final class ItemViewPlaceholderTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemViewPlaceholderTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
