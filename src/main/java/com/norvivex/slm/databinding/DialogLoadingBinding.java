/*
 * Binds the dialog_loading layout, a FrameLayout holding an icon and a title text, so a loading
 * dialog can set its message and image. inflate builds the tree and bind resolves the two children
 * through required.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tipsTitle;

  /**
   * Stores the two children and the root; showing or animating them is left to the caller.
   */
  public DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back and can be passed to bind; a
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // imageView is resolved from R.id.tips_icon, so the field name and the layout id differ;
    // changing the layout requires keeping that id.
    return new DialogLoadingBinding(
        (FrameLayout) rootView,
        required(rootView, R.id.tips_icon),
        required(rootView, R.id.tips_title));
  }

  /**
   * Throws NullPointerException with the resource name, e.g. ending in id/tips_title, when the id
   * is absent; the cast to the expected type happens at the call site.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
