/*
 * Holds the views of item_view_lc_details_relation, a layout with a LinearLayout root. bind
 * requires four children by id and the constructor stores them. The constructor then derives three
 * more fields: two are references to views it already has, and one is looked up directly under the
 * root.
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

public final class ItemViewLcDetailsRelationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView tvEmpty;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final LinearLayout titleViewLayout;

  @NonNull
  public final LinearLayout detailViewLayout;

  @NonNull
  public final TextView tvToDetails;



  public ItemViewLcDetailsRelationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.secondLayout = secondLayout;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    // These are aliases, not new lookups: titleViewLayout is the linear_layout view and
    // detailViewLayout is the second_layout view.
    this.titleViewLayout = this.linearLayout;
    this.detailViewLayout = this.secondLayout;
    // This lookup runs in the constructor and bypasses required. Binding still succeeds when
    // tv_to_details is absent, and the field then holds whatever findViewById returns, which is
    // null.
    this.tvToDetails = rootView.findViewById(R.id.tv_to_details);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLcDetailsRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLcDetailsRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated without attaching, and addView runs only for attachToParent. A true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_lc_details_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLcDetailsRelationBinding bind(@NonNull View rootView) {
    // The four lookups run left to right and stop at the first missing id. For example, a layout
    // lacking both second_layout and tv_empty reports second_layout.
    return new ItemViewLcDetailsRelationBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.linear_layout),
        required(rootView, R.id.second_layout),
        required(rootView, R.id.tv_empty),
        required(rootView, R.id.tv_title));
  }

  /**
   * Returns the view with the given id, typed by the caller, or throws NullPointerException naming
   * the resource when it is absent.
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
