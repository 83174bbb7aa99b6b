/*
 * Binds item_view_syla_ria, rooted at a ShadowLayout, to typed LinearLayout fields. inflate builds
 * the tree and calls bind. bind requires seven children by seven different ids, and the
 * constructor stores all of them except third_layout. Any missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewSylaRiaBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout lastLayout;
  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout linearLayoutTitle;


  /**
   * thirdLayout is accepted but not stored. bind still requires third_layout to exist, so removing
   * it from the layout breaks binding even though no field reads it.
   */
  public ItemViewSylaRiaBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout lastLayout,
      @NonNull LinearLayout layoutList,
      @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout linearLayoutTitle) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.lastLayout = lastLayout;
    this.layoutList = layoutList;
    this.layoutTitle = layoutTitle;
    this.linearLayoutTitle = linearLayoutTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSylaRiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSylaRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching. The addView below attaches only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_syla_ria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSylaRiaBinding bind(@NonNull View rootView) {
    // Lookups run in argument order, so with both second_layout and layout_title absent the error
    // names second_layout. Each found view must be a LinearLayout, or the cast at this call throws
    // ClassCastException.
    return new ItemViewSylaRiaBinding(
        (ShadowLayout) rootView,
        required(rootView, R.id.first_layout),
        required(rootView, R.id.second_layout),
        required(rootView, R.id.third_layout),
        required(rootView, R.id.last_layout),
        required(rootView, R.id.layout_list),
        required(rootView, R.id.layout_title),
        required(rootView, R.id.linear_layout_title));
  }

  /**
   * Returns the view for id under rootView as the caller's type, or throws NullPointerException
   * naming the resource if it is absent.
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
