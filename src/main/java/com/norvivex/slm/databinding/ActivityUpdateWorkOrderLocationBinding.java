/*
 * Wraps the activity_update_work_order_location layout, exposing only its LinearLayout root.
 * inflate builds the tree and bind casts the root without looking up any children.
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

public final class ActivityUpdateWorkOrderLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityUpdateWorkOrderLocationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateWorkOrderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateWorkOrderLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the result the layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.activity_update_work_order_location, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateWorkOrderLocationBinding bind(@NonNull View rootView) {
    // With no id checks, bind fails only by ClassCastException when the root is not a
    // LinearLayout.
    return new ActivityUpdateWorkOrderLocationBinding((LinearLayout) rootView);
  }
}
