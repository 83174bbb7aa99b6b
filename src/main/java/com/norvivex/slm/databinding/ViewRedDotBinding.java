/*
 * Wraps R.layout.view_red_dot and keeps only its LinearLayout root. bind looks up no children, so
 * the only failure in binding is a root of another type.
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

/**
 * 红点
 */
public final class ViewRedDotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewRedDotBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the layout root is returned. attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.view_red_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedDotBinding bind(@NonNull View rootView) {
    // ClassCastException is thrown here if the root is not a LinearLayout.
    return new ViewRedDotBinding((LinearLayout) rootView);
  }
}
