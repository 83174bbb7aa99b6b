/*
 * Binds the activity_update_common_form layout: a LinearLayout root, a FillStyleButton and a form
 * container. inflate builds the tree and calls bind. Because bind looks up the linear_layout id
 * twice, commonFormContainer and linearLayout end up as the same view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityUpdateCommonFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from linear_layout, like linearLayout, so children added through either field land in
   * one container.
   */
  @NonNull
  public final LinearLayout commonFormContainer;

  @NonNull
  public final FillStyleButton btn;
  @NonNull
  public final LinearLayout linearLayout;


  /**
   * btn is passed before commonFormContainer, the reverse of field order. rootView and
   * commonFormContainer are both LinearLayouts but are separate views.
   */
  public ActivityUpdateCommonFormBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton btn, @NonNull LinearLayout commonFormContainer,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.commonFormContainer = commonFormContainer;
    this.btn = btn;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateCommonFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateCommonFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the returned view equal to the layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_update_common_form, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateCommonFormBinding bind(@NonNull View rootView) {
    // btn is looked up first. The second linear_layout lookup returns the view the first found, so
    // a layout lacking that id fails at the first of the two.
    return new ActivityUpdateCommonFormBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn),
        required(rootView, R.id.linear_layout),
        required(rootView, R.id.linear_layout));
  }

  /**
   * Throws NullPointerException with the resource name for a missing id. A view of the wrong class
   * fails with ClassCastException in bind.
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
