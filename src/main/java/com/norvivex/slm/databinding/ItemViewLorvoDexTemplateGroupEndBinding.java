/*
 * Wraps item_view_lorvo_dex_template_group_end, whose only bound view is its ConstraintLayout
 * root. The binding therefore holds no child fields and needs no lookup helper.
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

  @NonNull
  public static ItemViewLorvoDexTemplateGroupEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLorvoDexTemplateGroupEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view, so parent only shapes its layout params. The addView
    // call attaches it when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_lorvo_dex_template_group_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLorvoDexTemplateGroupEndBinding bind(@NonNull View rootView) {
    // The cast is the only check bind makes: a root of another class throws ClassCastException,
    // and no child needs to exist.
    return new ItemViewLorvoDexTemplateGroupEndBinding((ConstraintLayout) rootView);
  }
}
