/*
 * Binds the activity_lorvo_dex_management_list layout and keeps only its FrameLayout root. bind
 * checks that a fragmentContext child exists and then discards it, so the layout must keep that id
 * for binding to succeed.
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

public final class ActivityLorvoDexManagementListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The second argument arrives from the fragmentContext lookup but is not stored; only rootLayout
   * is.
   */
  public ActivityLorvoDexManagementListBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout placeholder) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLorvoDexManagementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLorvoDexManagementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate never attaches during inflation; the next lines add the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_lorvo_dex_management_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLorvoDexManagementListBinding bind(@NonNull View rootView) {
    return new ActivityLorvoDexManagementListBinding(
        (FrameLayout) rootView,
        required(rootView, R.id.fragmentContext));
  }

  /**
   * A missing fragmentContext throws NullPointerException with its resource name.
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
