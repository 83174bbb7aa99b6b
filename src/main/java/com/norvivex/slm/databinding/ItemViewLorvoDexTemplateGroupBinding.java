/*
 * Wraps item_view_lorvo_dex_template_group, a LinearLayout root with one required TextView.
 * inflate builds the tree and calls bind. bind fetches tv_title twice, so titleText and tvTitle
 * are the same view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewLorvoDexTemplateGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView tvTitle;


  public ItemViewLorvoDexTemplateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLorvoDexTemplateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLorvoDexTemplateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so only layout params come from parent. addView runs when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_lorvo_dex_template_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLorvoDexTemplateGroupBinding bind(@NonNull View rootView) {
    // There are two separate lookups of one id. If tv_title is absent, the first lookup already
    // throws, so the second only runs when the view exists.
    return new ItemViewLorvoDexTemplateGroupBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.tv_title),
        required(rootView, R.id.tv_title));
  }

  /**
   * Returns the view with the given id cast to the caller's type, or throws NullPointerException
   * naming the resource when none is found.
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
