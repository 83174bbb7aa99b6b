package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the placeholder item. Only the ConstraintLayout root is kept, so there are no
 * children to update.
 */
public final class ItemViewLorvoDexTemplatePlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemViewLorvoDexTemplatePlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
