/*
 * Binds the item_view_evvi_dex_group layout, whose root is a ShadowLayout, to typed fields.
 * inflate builds the tree, bind looks up each child by id, and the constructor stores them. The
 * layout is read through four ids: checkBox and cbExpand both hold the cb_expand view,
 * recyclerView and rv hold the rv view, and titleText and tv hold the tv view. State set through
 * one field is visible through its pair.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewEvviDexGroupBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;
  @NonNull
  public final CompoundButton cbExpand;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;


  public ItemViewEvviDexGroupBinding(@NonNull ShadowLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText,
      @NonNull CompoundButton cbExpand,
      @NonNull RecyclerView rv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.cbExpand = cbExpand;
    this.rv = rv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEvviDexGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEvviDexGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent decides whether addView runs,
    // and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_view_evvi_dex_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEvviDexGroupBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException if the layout's top element is not a ShadowLayout.
    // Each id is looked up twice and finds the same child both times. The checkBox slot takes the
    // cb_expand view, so that view must be a CheckBox, while the cbExpand slot only needs a
    // CompoundButton.
    return new ItemViewEvviDexGroupBinding(
        (ShadowLayout) rootView,
        required(rootView, R.id.cb_expand),
        required(rootView, R.id.ll_content),
        required(rootView, R.id.rv),
        required(rootView, R.id.tv),
        required(rootView, R.id.cb_expand),
        required(rootView, R.id.rv),
        required(rootView, R.id.tv));
  }

  /**
   * Returns the child with the given id anywhere under rootView. The caller's parameter type
   * decides T, and a missing id throws NullPointerException naming the id's resource.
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
