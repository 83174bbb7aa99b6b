/*
 * Wraps item_view_lorvo_dex_template_placeholder, exposing only its ConstraintLayout root. inflate
 * creates the view and bind just casts it, so no child lookups can fail.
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

  @NonNull
  public static ItemViewLorvoDexTemplatePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLorvoDexTemplatePlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so attaching depends solely on attachToParent. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_view_lorvo_dex_template_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLorvoDexTemplatePlaceholderBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or this cast throws ClassCastException. Nothing inside
    // the layout is checked.
    return new ItemViewLorvoDexTemplatePlaceholderBinding((ConstraintLayout) rootView);
  }
}
