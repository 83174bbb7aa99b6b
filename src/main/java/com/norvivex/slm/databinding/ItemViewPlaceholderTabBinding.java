/*
 * Wraps item_view_placeholder_tab, exposing only its ConstraintLayout root. inflate creates it and
 * bind casts it, with no children to look up.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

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

  @NonNull
  public static ItemViewPlaceholderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPlaceholderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true. That case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_placeholder_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPlaceholderTabBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here. Nothing else can fail
    // in bind.
    return new ItemViewPlaceholderTabBinding((ConstraintLayout) rootView);
  }
}
