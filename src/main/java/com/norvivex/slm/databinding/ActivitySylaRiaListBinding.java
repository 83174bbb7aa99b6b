/*
 * Wraps the activity_syla_ria_list layout, whose only bound view is its FrameLayout root. inflate
 * builds the tree and bind casts the root, with no child lookups.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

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

  @NonNull
  public static ActivitySylaRiaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySylaRiaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the returned view equal to the layout's root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.activity_syla_ria_list, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySylaRiaListBinding bind(@NonNull View rootView) {
    // No ids are checked, so the only way bind fails is a ClassCastException when the root is not
    // a FrameLayout.
    return new ActivitySylaRiaListBinding((FrameLayout) rootView);
  }
}
