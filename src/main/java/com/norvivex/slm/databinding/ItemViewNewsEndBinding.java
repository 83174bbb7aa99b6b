package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the list-end item. The root is itself a TextView, and leftText is held as a separate
 * reference.
 */
public final class ItemViewNewsEndBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView leftText;

  public ItemViewNewsEndBinding(@NonNull TextView rootView, @NonNull TextView leftText) {
    this.rootView = rootView;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
