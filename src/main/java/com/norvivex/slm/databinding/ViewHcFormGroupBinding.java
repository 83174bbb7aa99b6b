/*
 * Binds view_hc_form_group, a LinearLayout root, to a checkbox, a HardCodeFormChildLayout and an
 * inner LinearLayout. bind looks up three ids; cb_title and layout_low_code are fetched twice, so
 * checkBox and cbTitle are one view and formChildLayout and layoutLowCode another. A missing id
 * throws NullPointerException naming it.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.hardCode.form.HardCodeFormChildLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewHcFormGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as cbTitle; this field requires cb_title to be a CheckBox, while cbTitle exposes
   * it as CompoundButton.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Same view as layoutLowCode, from R.id.layout_low_code.
   */
  @NonNull
  public final HardCodeFormChildLayout formChildLayout;

  /**
   * Resolved once from R.id.ll, with no alias.
   */
  @NonNull
  public final LinearLayout ll;
  @NonNull
  public final CompoundButton cbTitle;

  @NonNull
  public final HardCodeFormChildLayout layoutLowCode;


  public ViewHcFormGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull HardCodeFormChildLayout formChildLayout, @NonNull LinearLayout ll,
      @NonNull CompoundButton cbTitle,
      @NonNull HardCodeFormChildLayout layoutLowCode) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.formChildLayout = formChildLayout;
    this.ll = ll;
    this.cbTitle = cbTitle;
    this.layoutLowCode = layoutLowCode;
  }

  /**
   * Returns rootView; ll is a separate field of the same type and is not the root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHcFormGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHcFormGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the LinearLayout root for bind's cast.
    View root = inflater.inflate(R.layout.view_hc_form_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHcFormGroupBinding bind(@NonNull View rootView) {
    return new ViewHcFormGroupBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.cb_title),
        required(rootView, R.id.layout_low_code),
        required(rootView, R.id.ll),
        required(rootView, R.id.cb_title),
        required(rootView, R.id.layout_low_code));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Thrown for any of the three ids missing from the tree.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
