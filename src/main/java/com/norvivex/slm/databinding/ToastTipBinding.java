/*
 * Binds the toast_tip layout, whose root is a LinearLayout, without any child lookups; bind only
 * casts the root, so a different root type throws ClassCastException.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ToastTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ToastTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastTipBinding bind(@NonNull View rootView) {
    return new ToastTipBinding((LinearLayout) rootView);
  }
}
