/*
 * Binds the activity_setting layout: a LinearLayout root with three row layouts, text rows and a
 * FrameStyleButton. inflate creates the tree and calls bind. bind maps each id to a constructor
 * slot by position, so the field names are generic and the id behind each one is visible only in
 * bind.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view at tv_sign_out, which must be a FrameStyleButton for bind to succeed.
   */
  @NonNull
  public final FrameStyleButton actionButton;

  /**
   * Holds ll_accounts_and_security.
   */
  @NonNull
  public final LinearLayout firstItem;

  /**
   * Holds ll_system_rights_management.
   */
  @NonNull
  public final LinearLayout secondItem;

  /**
   * Holds ll_theme.
   */
  @NonNull
  public final LinearLayout thirdItem;

  /**
   * Holds tv_about.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Holds tv_clear_cache.
   */
  @NonNull
  public final TextView valueText;

  /**
   * Three LinearLayouts and two TextViews share types, so only their position keeps them apart.
   * actionButton comes after valueText and before systemRightsManagementLogout, unlike the field order.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstItem, @NonNull LinearLayout secondItem,
      @NonNull LinearLayout thirdItem, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull FrameStyleButton actionButton,
      @NonNull TextView systemRightsManagementLogout) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.titleText = titleText;
    this.valueText = valueText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and takes no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes inflate return the layout's root, which bind casts. A given parent
    // still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // tv_system_rights_management fills the last slot and must be a TextView for the cast to
    // succeed. The three ll_ ids are checked first, in the order first, second, third.
    return new ActivitySettingBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.ll_accounts_and_security),
        required(rootView, R.id.ll_system_rights_management),
        required(rootView, R.id.ll_theme),
        required(rootView, R.id.tv_about),
        required(rootView, R.id.tv_clear_cache),
        required(rootView, R.id.tv_sign_out),
        required(rootView, R.id.tv_system_rights_management));
  }

  /**
   * Throws NullPointerException with the resource name when the id is absent. A type mismatch
   * shows up as ClassCastException in bind.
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
