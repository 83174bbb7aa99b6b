/*
 * Gives typed access to the views of item_view_layout_config_application_form, rooted at a
 * ShadowLayout. inflate creates the tree and passes it to bind. bind resolves the three ids
 * iv_icon, iv_add and tv_name twice each, and the constructor stores one reference per parameter,
 * so six fields cover three views in pairs.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewLayoutConfigApplicationFormBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView labelText;
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;


  public ItemViewLayoutConfigApplicationFormBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView arrowImage, @NonNull TextView labelText,
      @NonNull ImageView ivAdd,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.labelText = labelText;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLayoutConfigApplicationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLayoutConfigApplicationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached so parent only contributes layout params. It is added only
    // when attachToParent is true, and parent must not be null then.
    View root = inflater.inflate(R.layout.item_view_layout_config_application_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLayoutConfigApplicationFormBinding bind(@NonNull View rootView) {
    // The first three lookups fill iconImage, arrowImage and labelText by position, so the
    // argument order, not the id names, decides which field gets which view. Swapping two lines
    // here changes the pairing without any error, as long as the classes still match.
    return new ItemViewLayoutConfigApplicationFormBinding(
        (ShadowLayout) rootView,
        // iconImage, arrowImage and labelText are the views of ivIcon, ivAdd and tvName.
        required(rootView, R.id.iv_icon),
        required(rootView, R.id.iv_add),
        required(rootView, R.id.tv_name),
        required(rootView, R.id.iv_add),
        required(rootView, R.id.iv_icon),
        required(rootView, R.id.tv_name));
  }

  /**
   * Looks the id up under rootView and returns the match as the caller's type. If no view has that
   * id, it throws NullPointerException with the resource name, so a layout change that drops one
   * of these ids fails at bind time.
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
