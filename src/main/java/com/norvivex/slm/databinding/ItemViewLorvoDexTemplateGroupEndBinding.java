package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the end-of-group item. It keeps only its ConstraintLayout root, with no child
 * references.
 */
public final class ItemViewLorvoDexTemplateGroupEndBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemViewLorvoDexTemplateGroupEndBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
