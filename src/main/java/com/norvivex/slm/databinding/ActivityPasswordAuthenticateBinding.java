/*
 * Binds the activity_password_authenticate layout, a LinearLayout with a FillStyleButton, a
 * password-visibility check box, a ConstraintLayout and a password box. inflate builds the tree
 * and calls bind. bind finds each child by id and passes them in the constructor's parameter
 * order, and the constructor copies them into public final fields.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityPasswordAuthenticateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPasswordVisibility;

  @NonNull
  public final ThemeEditText passwordText;

  @NonNull
  public final FillStyleButton btn;
  /**
   * Declared EditText, while passwordText views the same input as a ThemeEditText. The et_password
   * view must therefore be castable to both types.
   */
  @NonNull
  public final EditText etPassword;


  /**
   * The button argument becomes the btn field and comes second, before cbPasswordVisibility, so
   * arguments follow this order, not the field order.
   */
  public ActivityPasswordAuthenticateBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton button, @NonNull CheckBox cbPasswordVisibility,
      @NonNull ConstraintLayout commonForgetLayout, @NonNull ThemeEditText passwordText,
      @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.cbPasswordVisibility = cbPasswordVisibility;
    this.passwordText = passwordText;
    this.btn = button;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordAuthenticateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root. The parent, if any,
    // still provides its LayoutParams.
    View root = inflater.inflate(R.layout.activity_password_authenticate, parent, false);
    // When true, the parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordAuthenticateBinding bind(@NonNull View rootView) {
    // btn is looked up first, so its absence is reported before any other view.
    // common_forget_layout must exist and be a ConstraintLayout, or bind throws before any binding
    // is built.
    return new ActivityPasswordAuthenticateBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn),
        required(rootView, R.id.cb_password_visibility),
        required(rootView, R.id.common_forget_layout),
        // passwordText is the box the code reads as etPassword
        required(rootView, R.id.et_password),
        required(rootView, R.id.et_password));
  }

  /**
   * Returns the found view or throws NullPointerException with the id's resource name. Because T
   * is erased, a wrong view class is caught as ClassCastException at the call in bind.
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
