/*
 * Binds item_view_talte_nor_card, rooted at a ShadowLayout. inflate builds the tree and bind
 * requires six children by id. The constructor keeps five of them as fields, plus the root, and
 * each field has its own id, so no views are shared.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewTalteNorCardBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout secondLayout;
  @NonNull
  public final LinearLayout detailViewLayout;

  @NonNull
  public final LinearLayout layoutTitle;


  /**
   * thirdLayout must be found for bind to succeed but is not stored, so no field gives access to
   * the third_layout view.
   */
  public ItemViewTalteNorCardBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull ImageView ivDelete,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout detailViewLayout,
      @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.ivDelete = ivDelete;
    this.secondLayout = secondLayout;
    this.detailViewLayout = detailViewLayout;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTalteNorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTalteNorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, and attachToParent alone decides whether addView
    // runs. A null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_talte_nor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTalteNorCardBinding bind(@NonNull View rootView) {
    // Evaluated left to right, and the first missing id aborts binding. For example, a layout
    // without iv_delete fails before third_layout is even checked.
    return new ItemViewTalteNorCardBinding(
        (ShadowLayout) rootView,
        required(rootView, R.id.first_layout),
        required(rootView, R.id.iv_delete),
        required(rootView, R.id.second_layout),
        required(rootView, R.id.third_layout),
        required(rootView, R.id.detail_view_layout),
        required(rootView, R.id.layout_title));
  }

  /**
   * The generic return type matches whatever parameter the result feeds. Absence raises
   * NullPointerException whose message carries the resource name.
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
